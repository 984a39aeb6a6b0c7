package com.zalterix.cloud.activity.employee;

/**
 * Captures path and name at creation. Each run passes both to IdPhotoUploadCallback.onUploaded, in that order.
 */
final class UploadIdPathRunnable implements Runnable {
  private final IdPhotoUploadCallback owner;

  private final String path;

  private final String name;

  private UploadIdPathRunnable(IdPhotoUploadCallback owner, String path, String name) {
    this.owner = owner;
    this.path = path;
    this.name = name;
  }

  public static Runnable create(IdPhotoUploadCallback owner, String path, String name) {
    return new UploadIdPathRunnable(owner, path, name);
  }

  @Override
  public void run() {
    IdPhotoUploadCallback.onUploaded(owner, path, name);
  }
}
