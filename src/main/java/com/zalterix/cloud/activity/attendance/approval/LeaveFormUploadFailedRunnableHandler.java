package com.zalterix.cloud.activity.attendance.approval;

/**
 * Calls onAttachmentUploadFailed on the captured owner and carries no other data.
 */
final class LeaveFormUploadFailedRunnableHandler implements Runnable {
  private final LeaveFormActivity owner;

  private LeaveFormUploadFailedRunnableHandler(LeaveFormActivity owner) {
    this.owner = owner;
  }

  public static Runnable create(LeaveFormActivity owner) {
    return new LeaveFormUploadFailedRunnableHandler(owner);
  }

  @Override
  public void run() {
    LeaveFormActivity.onAttachmentUploadFailed(owner);
  }
}
