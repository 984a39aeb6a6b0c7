package com.zalterix.cloud.activity.attendance.punch;

/**
 * Takes the value as a Throwable and forwards it, with the captured activity, to onUploadError.
 */
final class PunchIdUploadErrorCallback implements a.a.f.g {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadErrorCallback(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static a.a.f.g create(PunchIdUploadActivity activity) {
    return new PunchIdUploadErrorCallback(activity);
  }

  @Override
  public void a(Object value) throws Exception {
    PunchIdUploadActivity.onUploadError(activity, (Throwable) value);
  }
}
