package com.zalterix.cloud.activity.employee;

/**
 * Each run calls IdPhotoUploadCallback.onUploadFailed with the captured callback. It runs on
 * whichever thread executes it.
 */
final class UploadIdRunnable implements Runnable {
  private final IdPhotoUploadCallback task;

  private UploadIdRunnable(IdPhotoUploadCallback task) {
    this.task = task;
  }

  public static Runnable create(IdPhotoUploadCallback task) {
    return new UploadIdRunnable(task);
  }

  @Override
  public void run() {
    IdPhotoUploadCallback.onUploadFailed(task);
  }
}
