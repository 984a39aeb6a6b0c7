package com.zalterix.cloud.activity.employee;

/**
 * Running this reports failure to the callback via onUploadFailed. No path or error detail is passed.
 */
final class UploadHealthPhotoFailedRunnable implements Runnable {
  private final HealthPhotoUploadCallback owner;

  private UploadHealthPhotoFailedRunnable(HealthPhotoUploadCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(HealthPhotoUploadCallback owner) {
    return new UploadHealthPhotoFailedRunnable(owner);
  }

  @Override
  public void run() {
    HealthPhotoUploadCallback.onUploadFailed(owner);
  }
}
