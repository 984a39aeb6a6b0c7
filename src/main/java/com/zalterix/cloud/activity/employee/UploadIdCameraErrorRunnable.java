/*
 * A Runnable built by create around one UploadIdActivity. Nothing else is captured, so every run
 * repeats the same dismissLoading call.
 */
package com.zalterix.cloud.activity.employee;

/**
 * Running this only calls dismissLoading and reports no result.
 */
final class UploadIdCameraErrorRunnable implements Runnable {
  private final UploadIdActivity activity;

  private UploadIdCameraErrorRunnable(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(UploadIdActivity activity) {
    return new UploadIdCameraErrorRunnable(activity);
  }

  @Override
  public void run() {
    // This runs on the caller's thread.
    activity.dismissLoading();
  }
}
