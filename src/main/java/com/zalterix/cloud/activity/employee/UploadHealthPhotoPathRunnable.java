package com.zalterix.cloud.activity.employee;

/**
 * Captures the path at creation. Each run reports that same path to onUploaded, so running it twice
 * reports it twice.
 */
final class UploadHealthPhotoPathRunnable implements Runnable {
  private final HealthPhotoUploadCallback owner;

  private final String path;

  private UploadHealthPhotoPathRunnable(HealthPhotoUploadCallback owner,
      String path) {
    this.owner = owner;
    this.path = path;
  }

  public static Runnable create(HealthPhotoUploadCallback owner,
      String path) {
    return new UploadHealthPhotoPathRunnable(owner, path);
  }

  @Override
  public void run() {
    HealthPhotoUploadCallback.onUploaded(owner, path);
  }
}
