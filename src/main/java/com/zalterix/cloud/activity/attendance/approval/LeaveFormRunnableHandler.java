package com.zalterix.cloud.activity.attendance.approval;

/**
 * Calls onAttachmentUploaded with the name and path captured in create, even if it runs much later.
 */
final class LeaveFormRunnableHandler implements Runnable {
  private final LeaveFormActivity owner;

  private final String name;

  private final String path;

  private LeaveFormRunnableHandler(LeaveFormActivity owner, String name, String path) {
    this.owner = owner;
    this.name = name;
    this.path = path;
  }

  public static Runnable create(LeaveFormActivity owner, String name, String path) {
    return new LeaveFormRunnableHandler(owner, name, path);
  }

  @Override
  public void run() {
    LeaveFormActivity.onAttachmentUploaded(owner, name, path);
  }
}
