package com.zalterix.cloud.activity.attendance.punch;

import java.io.File;

/**
 * Pairs the path fixed at creation with the File it receives. A value that is not a File fails the
 * cast.
 */
final class PunchIdUploadSuccessCallback implements a.a.f.g {
  private final PunchIdUploadActivity activity;

  private final String path;

  private PunchIdUploadSuccessCallback(PunchIdUploadActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  public static a.a.f.g create(PunchIdUploadActivity activity, String path) {
    return new PunchIdUploadSuccessCallback(activity, path);
  }

  @Override
  public void a(Object value) throws Exception {
    PunchIdUploadActivity.onUploadSuccess(activity, path, (File) value);
  }
}
