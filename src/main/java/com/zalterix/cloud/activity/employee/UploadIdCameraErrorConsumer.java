package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

/**
 * Hands a camera photo compress error and the activity to onCameraCompressError. The emitted
 * item must be a Throwable.
 */
final class UploadIdCameraErrorConsumer implements Consumer {
  private final UploadIdActivity activity;

  private UploadIdCameraErrorConsumer(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(UploadIdActivity activity) {
    return new UploadIdCameraErrorConsumer(activity);
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadIdActivity.onCameraCompressError(activity, (Throwable) it);
  }
}
