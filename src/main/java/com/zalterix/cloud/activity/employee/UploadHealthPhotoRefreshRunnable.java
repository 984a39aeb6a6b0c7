package com.zalterix.cloud.activity.employee;

/**
 * Running this reports failure to the callback via onFailure. No path or error detail is passed.
 */
final class UploadHealthPhotoRefreshRunnable implements Runnable {
  private final UploadHealthPhotoActivity.HealthPhotoUploadCallback owner;

  private UploadHealthPhotoRefreshRunnable(UploadHealthPhotoActivity.HealthPhotoUploadCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(UploadHealthPhotoActivity.HealthPhotoUploadCallback owner) {
    return new UploadHealthPhotoRefreshRunnable(owner);
  }

  @Override
  public void run() {
    owner.onFailure();
  }
}
