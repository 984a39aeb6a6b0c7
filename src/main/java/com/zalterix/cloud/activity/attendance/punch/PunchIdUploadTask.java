package com.zalterix.cloud.activity.attendance.punch;

/**
 * Captures the upload key and local path at creation, so a later run stores exactly those
 * values through showTaskMessage on the owning activity.
 */
final class PunchIdUploadTask implements Runnable {
  private final PunchIdUploadActivity owner;

  private final String text;

  private final String label;

  private PunchIdUploadTask(PunchIdUploadActivity owner, String text, String label) {
    this.owner = owner;
    this.text = text;
    this.label = label;
  }

  public static Runnable create(PunchIdUploadActivity owner, String text, String label) {
    return new PunchIdUploadTask(owner, text, label);
  }

  @Override
  public void run() {
    PunchIdUploadActivity.showTaskMessage(owner, text, label);
  }
}
