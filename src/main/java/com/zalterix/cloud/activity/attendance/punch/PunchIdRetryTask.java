/*
 * Runnable that only calls dismissLoading on the activity captured at creation. It holds no other
 * state, and instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

final class PunchIdRetryTask implements Runnable {
  private final PunchIdUploadActivity activity;

  private PunchIdRetryTask(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PunchIdUploadActivity activity) {
    return new PunchIdRetryTask(activity);
  }

  @Override
  public void run() {
    activity.dismissLoading();
  }
}
