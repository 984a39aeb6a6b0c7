package com.zalterix.cloud.activity.attendance.approval;

/**
 * The first and second values are captured when create is called. The run method uses those values
 * even if it executes much later.
 */
final class LeaveFormRunnableHandler implements Runnable {
  private final LeaveFormActivity owner;

  private final String first;

  private final String second;

  private LeaveFormRunnableHandler(LeaveFormActivity owner, String first, String second) {
    this.owner = owner;
    this.first = first;
    this.second = second;
  }

  public static Runnable create(LeaveFormActivity owner, String first, String second) {
    return new LeaveFormRunnableHandler(owner, first, second);
  }

  @Override
  public void run() {
    LeaveFormActivity.onAttachmentUploaded(owner, first, second);
  }
}
