package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;
import java.io.File;

final class UploadIdGalleryFileConsumer implements Consumer {
  private final UploadIdActivity activity;

  private final String path;

  private UploadIdGalleryFileConsumer(UploadIdActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static Consumer create(UploadIdActivity activity, String path) {
    return new UploadIdGalleryFileConsumer(activity, path);
  }

  @Override
  public void accept(Object it) throws Exception {
    // Routes the emitted File to onGalleryPhotoCompressed with the creation-time path. A non-File item
    // throws ClassCastException.
    UploadIdActivity.onGalleryPhotoCompressed(activity, path, (File) it);
  }
}
