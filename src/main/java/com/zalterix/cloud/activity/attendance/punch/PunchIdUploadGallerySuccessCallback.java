package com.zalterix.cloud.activity.attendance.punch;

import java.io.File;

/**
 * Pairs the path fixed at creation with the File it receives, for onGalleryUploadSuccess. A value
 * that is not a File fails the cast.
 */
final class PunchIdUploadGallerySuccessCallback implements io.reactivex.functions.Consumer {
  private final PunchIdUploadActivity activity;

  private final String path;

  private PunchIdUploadGallerySuccessCallback(PunchIdUploadActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static io.reactivex.functions.Consumer create(PunchIdUploadActivity activity, String path) {
    return new PunchIdUploadGallerySuccessCallback(activity, path);
  }

  @Override
  public void accept(Object value) throws Exception {
    PunchIdUploadActivity.onGalleryUploadSuccess(activity, path, (File) value);
  }
}
