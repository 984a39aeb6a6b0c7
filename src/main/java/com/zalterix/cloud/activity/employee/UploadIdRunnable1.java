package com.zalterix.cloud.activity.employee;

/**
 * Running this only calls dismissLoading and reports no result.
 */
final class UploadIdRunnable1 implements Runnable {
  private final UploadIdActivity activity;

  private UploadIdRunnable1(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(UploadIdActivity activity) {
    return new UploadIdRunnable1(activity);
  }

  @Override
  public void run() {
    activity.dismissLoading();
  }
}
