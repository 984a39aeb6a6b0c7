package com.zalterix.cloud.activity.employee;

/**
 * Running this only calls dismissLoading and reports no result.
 */
final class UploadIdRunnable2 implements Runnable {
  private final UploadIdActivity activity;

  private UploadIdRunnable2(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(UploadIdActivity activity) {
    return new UploadIdRunnable2(activity);
  }

  @Override
  public void run() {
    activity.dismissLoading();
  }
}
