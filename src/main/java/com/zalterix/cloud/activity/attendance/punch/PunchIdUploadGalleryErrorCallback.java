package com.zalterix.cloud.activity.attendance.punch;

/**
 * Takes the value as a Throwable and forwards it, with the captured activity, to
 * onGalleryUploadError.
 */
final class PunchIdUploadGalleryErrorCallback implements io.reactivex.functions.Consumer {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadGalleryErrorCallback(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static io.reactivex.functions.Consumer create(PunchIdUploadActivity activity) {
    return new PunchIdUploadGalleryErrorCallback(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    PunchIdUploadActivity.onGalleryUploadError(activity, (Throwable) value);
  }
}
