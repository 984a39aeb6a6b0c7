package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

final class UploadHealthPhotoCameraErrorConsumer implements Consumer {
  /**
   * Made for one subscription, it hands the error, cast to Throwable, and its activity to the
   * static onCameraCompressError.
   */
  private final UploadHealthPhotoActivity activity;

  private UploadHealthPhotoCameraErrorConsumer(UploadHealthPhotoActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadHealthPhotoActivity activity) {
    return new UploadHealthPhotoCameraErrorConsumer(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadHealthPhotoActivity.onCameraCompressError(activity, (Throwable) it);
  }
}
