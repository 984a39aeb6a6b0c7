/*
 * Receives the File emitted by an RxJava stream and hands it, with a path captured at creation, to
 * the static UploadHealthPhotoActivity.onCameraPhotoCompressed.
 */
package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;
import java.io.File;

final class UploadHealthPhotoCameraFileConsumer implements Consumer {
  private final UploadHealthPhotoActivity activity;

  private final String path;

  private UploadHealthPhotoCameraFileConsumer(UploadHealthPhotoActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static Consumer create(UploadHealthPhotoActivity activity, String path) {
    return new UploadHealthPhotoCameraFileConsumer(activity, path);
  }

  @Override
  public void accept(Object it) throws Exception {
    // The item must be a File or the cast throws ClassCastException; path is the creation-time
    // value and is not read from the emitted file.
    UploadHealthPhotoActivity.onCameraPhotoCompressed(activity, path, (File) it);
  }
}
