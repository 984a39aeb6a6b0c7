package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

/**
 * Holds the activity because onBackFileError is an instance method. The emitted item must be a
 * Throwable.
 */
final class UploadIdErrorConsumer2 implements Consumer {
  private final UploadIdActivity activity;

  private UploadIdErrorConsumer2(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadIdActivity activity) {
    return new UploadIdErrorConsumer2(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadIdActivity.onGalleryCompressError(activity, (Throwable) it);
  }
}
