package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

final class UploadHealthPhotoCameraErrorConsumer implements Consumer {
  /**
   * This consumer is stateless, so one shared instance serves every subscription. The error is
   * cast to Throwable and goes to a static handler.
   */
  private static final UploadHealthPhotoCameraErrorConsumer INSTANCE = new UploadHealthPhotoCameraErrorConsumer();

  private UploadHealthPhotoCameraErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadHealthPhotoActivity.onCameraCompressError((Throwable) it);
  }
}
