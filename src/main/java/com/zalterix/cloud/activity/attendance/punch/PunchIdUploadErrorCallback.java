/*
 * RxJava consumer for the upload error path. It casts each received value to Throwable and passes
 * it, with the captured activity, to onUploadError, so a non-Throwable value fails the cast.
 */
package com.zalterix.cloud.activity.attendance.punch;

final class PunchIdUploadErrorCallback implements io.reactivex.functions.Consumer {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadErrorCallback(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static io.reactivex.functions.Consumer create(PunchIdUploadActivity activity) {
    return new PunchIdUploadErrorCallback(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    PunchIdUploadActivity.onUploadError(activity, (Throwable) value);
  }
}
