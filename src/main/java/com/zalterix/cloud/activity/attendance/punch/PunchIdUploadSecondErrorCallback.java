package com.zalterix.cloud.activity.attendance.punch;

/**
 * Takes the value as a Throwable and forwards it, with the captured activity, to
 * onSecondUploadError.
 */
final class PunchIdUploadSecondErrorCallback implements io.reactivex.functions.Consumer {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadSecondErrorCallback(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static io.reactivex.functions.Consumer create(PunchIdUploadActivity activity) {
    return new PunchIdUploadSecondErrorCallback(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    PunchIdUploadActivity.onSecondUploadError(activity, (Throwable) value);
  }
}
