package com.zalterix.cloud.activity.attendance.punch;

/**
 * Captures the upload key and local path at creation, so a later run stores exactly those
 * values through storeUploadedKey on the owning activity.
 */
final class PunchIdUploadTask implements Runnable {
  private final PunchIdUploadActivity owner;

  private final String fileKey;

  private final String localPath;

  private PunchIdUploadTask(PunchIdUploadActivity owner, String fileKey, String localPath) {
    this.owner = owner;
    this.fileKey = fileKey;
    this.localPath = localPath;
  }

  public static Runnable create(PunchIdUploadActivity owner, String fileKey, String localPath) {
    return new PunchIdUploadTask(owner, fileKey, localPath);
  }

  @Override
  public void run() {
    PunchIdUploadActivity.storeUploadedKey(owner, fileKey, localPath);
  }
}
