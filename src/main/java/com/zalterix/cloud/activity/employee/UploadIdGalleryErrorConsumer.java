package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

/**
 * Hands a gallery photo compress error and the activity to onGalleryCompressError. The emitted
 * item must be a Throwable.
 */
final class UploadIdGalleryErrorConsumer implements Consumer {
  private final UploadIdActivity activity;

  private UploadIdGalleryErrorConsumer(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadIdActivity activity) {
    return new UploadIdGalleryErrorConsumer(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadIdActivity.onGalleryCompressError(activity, (Throwable) it);
  }
}
