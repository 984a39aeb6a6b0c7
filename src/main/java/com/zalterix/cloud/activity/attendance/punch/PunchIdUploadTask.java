package com.zalterix.cloud.activity.attendance.punch;

/**
 * Captures text and label at creation, so a later run shows exactly those values through
 * showTaskMessage on the owning UploadCallback.
 */
final class PunchIdUploadTask implements Runnable {
  private final PunchIdUploadActivity.UploadCallback owner;

  private final String text;

  private final String label;

  private PunchIdUploadTask(PunchIdUploadActivity.UploadCallback owner, String text, String label) {
    this.owner = owner;
    this.text = text;
    this.label = label;
  }

  public static Runnable create(PunchIdUploadActivity.UploadCallback owner, String text, String label) {
    return new PunchIdUploadTask(owner, text, label);
  }

  @Override
  public void run() {
    PunchIdUploadActivity.UploadCallback.showTaskMessage(owner, text, label);
  }
}
