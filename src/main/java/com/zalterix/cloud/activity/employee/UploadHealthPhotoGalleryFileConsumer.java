package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;
import java.io.File;

final class UploadHealthPhotoGalleryFileConsumer implements Consumer {
  private final UploadHealthPhotoActivity activity;

  private final String path;

  private UploadHealthPhotoGalleryFileConsumer(UploadHealthPhotoActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static Consumer create(UploadHealthPhotoActivity activity, String path) {
    return new UploadHealthPhotoGalleryFileConsumer(activity, path);
  }

  @Override
  public void accept(Object it) throws Exception {
    // Hands onGalleryPhotoCompressed the path captured at creation plus the emitted item, which must be a
    // File or the cast throws.
    UploadHealthPhotoActivity.onGalleryPhotoCompressed(activity, path, (File) it);
  }
}
