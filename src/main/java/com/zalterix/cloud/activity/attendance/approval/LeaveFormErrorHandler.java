package com.zalterix.cloud.activity.attendance.approval;

/**
 * Holds no state, so one shared instance is reused. The value it receives must be a Throwable.
 */
final class LeaveFormErrorHandler implements a.a.f.g {
  private static final LeaveFormErrorHandler instance = new LeaveFormErrorHandler();

  private LeaveFormErrorHandler() {
  }

  public static a.a.f.g getInstance() {
    return instance;
  }

  @Override
  public void a(Object error) throws Exception {
    LeaveFormActivity.access$3000((Throwable) error);
  }
}
