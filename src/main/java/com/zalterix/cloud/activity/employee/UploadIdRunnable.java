package com.zalterix.cloud.activity.employee;

/**
 * Each run calls UploadIdActivity$3.access$2300 with the captured task. It runs on whichever
 * thread executes it.
 */
final class UploadIdRunnable implements Runnable {
  private final UploadIdActivity$3 task;

  private UploadIdRunnable(UploadIdActivity$3 task) {
    this.task = task;
  }

  public static Runnable create(UploadIdActivity$3 task) {
    return new UploadIdRunnable(task);
  }

  @Override
  public void run() {
    UploadIdActivity$3.access$2300(task);
  }
}
