/*
 * create binds one UploadIdActivity. run neither checks nor switches threads, so dismissLoading
 * runs on whatever thread calls run, once per call.
 */
package com.zalterix.cloud.activity.employee;

/**
 * Running this only calls dismissLoading and reports no result.
 */
final class UploadIdGalleryErrorRunnable implements Runnable {
  private final UploadIdActivity activity;

  private UploadIdGalleryErrorRunnable(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(UploadIdActivity activity) {
    return new UploadIdGalleryErrorRunnable(activity);
  }

  @Override
  public void run() {
    activity.dismissLoading();
  }
}
