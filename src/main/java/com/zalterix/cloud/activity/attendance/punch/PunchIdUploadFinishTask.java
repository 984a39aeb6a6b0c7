package com.zalterix.cloud.activity.attendance.punch;

/**
 * Runs finishUpload for the UploadCallback captured at creation. It holds no other state.
 */
final class PunchIdUploadFinishTask implements Runnable {
  private final PunchIdUploadActivity.UploadCallback owner;

  private PunchIdUploadFinishTask(PunchIdUploadActivity.UploadCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(PunchIdUploadActivity.UploadCallback owner) {
    return new PunchIdUploadFinishTask(owner);
  }

  @Override
  public void run() {
    PunchIdUploadActivity.UploadCallback.finishUpload(owner);
  }
}
