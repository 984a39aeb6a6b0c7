package com.zalterix.cloud.activity.attendance.approval;

/**
 * Calls access$2300 on the captured owner and carries no other data.
 */
final class LeaveFormRunnableHandler2 implements Runnable {
  private final LeaveFormActivity$1 owner;

  private LeaveFormRunnableHandler2(LeaveFormActivity$1 owner) {
    this.owner = owner;
  }

  public static Runnable create(LeaveFormActivity$1 owner) {
    return new LeaveFormRunnableHandler2(owner);
  }

  @Override
  public void run() {
    LeaveFormActivity$1.access$2300(owner);
  }
}
