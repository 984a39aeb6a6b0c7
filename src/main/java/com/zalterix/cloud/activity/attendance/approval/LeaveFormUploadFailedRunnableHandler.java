package com.zalterix.cloud.activity.attendance.approval;

/**
 * Calls onAttachmentUploadFailed on the captured owner and carries no other data.
 */
final class LeaveFormRunnableHandler2 implements Runnable {
  private final LeaveFormActivity owner;

  private LeaveFormRunnableHandler2(LeaveFormActivity owner) {
    this.owner = owner;
  }

  public static Runnable create(LeaveFormActivity owner) {
    return new LeaveFormRunnableHandler2(owner);
  }

  @Override
  public void run() {
    LeaveFormActivity.onAttachmentUploadFailed(owner);
  }
}
