package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

final class UploadHealthPhotoGalleryErrorConsumer implements Consumer {
  /**
   * Made for one subscription, it hands the error, cast to Throwable, and its activity to the
   * static onGalleryCompressError.
   */
  private final UploadHealthPhotoActivity activity;

  private UploadHealthPhotoGalleryErrorConsumer(UploadHealthPhotoActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadHealthPhotoActivity activity) {
    return new UploadHealthPhotoGalleryErrorConsumer(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadHealthPhotoActivity.onGalleryCompressError(activity, (Throwable) it);
  }
}
