package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;

final class UploadHealthPhotoErrorConsumer2 implements Consumer {
  /**
   * This consumer holds no state, so a single instance is reused. The item is cast to Throwable
   * for the static onUploadFileError.
   */
  private static final UploadHealthPhotoErrorConsumer2 INSTANCE = new UploadHealthPhotoErrorConsumer2();

  private UploadHealthPhotoErrorConsumer2() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object it) throws Exception {
    UploadHealthPhotoActivity.onGalleryCompressError((Throwable) it);
  }
}
