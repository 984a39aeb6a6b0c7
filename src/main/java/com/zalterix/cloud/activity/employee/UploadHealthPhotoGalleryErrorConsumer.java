package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

final class UploadHealthPhotoGalleryErrorConsumer implements Consumer {
  /**
   * This consumer holds no state, so a single instance is reused. The item is cast to Throwable
   * for the static onGalleryCompressError.
   */
  private static final UploadHealthPhotoGalleryErrorConsumer INSTANCE = new UploadHealthPhotoGalleryErrorConsumer();

  private UploadHealthPhotoGalleryErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadHealthPhotoActivity.onGalleryCompressError((Throwable) it);
  }
}
