/*
 * Delivers the File emitted by an RxJava stream, together with the path fixed at creation, to the
 * static UploadIdActivity.onCameraPhotoCompressed.
 */
package com.zalterix.cloud.activity.employee;

import io.reactivex.functions.Consumer;
import java.io.File;

final class UploadIdCameraFileConsumer implements Consumer {
  private final UploadIdActivity activity;

  private final String path;

  private UploadIdCameraFileConsumer(UploadIdActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static Consumer create(UploadIdActivity activity, String path) {
    return new UploadIdCameraFileConsumer(activity, path);
  }

  @Override
  public void accept(Object it) throws Exception {
    // A non-File item fails the cast with ClassCastException before the handler runs.
    UploadIdActivity.onCameraPhotoCompressed(activity, path, (File) it);
  }
}
