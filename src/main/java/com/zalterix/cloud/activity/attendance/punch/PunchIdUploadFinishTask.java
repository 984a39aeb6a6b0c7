package com.zalterix.cloud.activity.attendance.punch;

/**
 * Runs finishUpload for the activity captured at creation. It holds no other state.
 */
final class PunchIdUploadFinishTask implements Runnable {
  private final PunchIdUploadActivity owner;

  private PunchIdUploadFinishTask(PunchIdUploadActivity owner) {
    this.owner = owner;
  }

  public static Runnable create(PunchIdUploadActivity owner) {
    return new PunchIdUploadFinishTask(owner);
  }

  @Override
  public void run() {
    PunchIdUploadActivity.finishUpload(owner);
  }
}
