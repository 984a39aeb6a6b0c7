package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

/**
 * Holds the activity because onFileError is an instance method. The emitted item must be a
 * Throwable.
 */
final class UploadIdErrorConsumer1 implements Consumer {
  private final UploadIdActivity activity;

  private UploadIdErrorConsumer1(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadIdActivity activity) {
    return new UploadIdErrorConsumer1(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadIdActivity.onCameraCompressError(activity, (Throwable) it);
  }
}
