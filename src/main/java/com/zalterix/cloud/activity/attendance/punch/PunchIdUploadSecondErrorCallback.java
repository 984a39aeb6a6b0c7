package com.zalterix.cloud.activity.attendance.punch;

/**
 * Takes the value as a Throwable and forwards it, with the captured activity, to
 * onSecondUploadError.
 */
final class PunchIdUploadSecondErrorCallback implements a.a.f.g {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadSecondErrorCallback(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static a.a.f.g create(PunchIdUploadActivity activity) {
    return new PunchIdUploadSecondErrorCallback(activity);
  }

  @Override
  public void a(Object value) throws Exception {
    PunchIdUploadActivity.onSecondUploadError(activity, (Throwable) value);
  }
}
