/*
 * Reports attachment compression failures to LeaveFormActivity's static handler through one shared
 * instance that holds no state.
 */
package com.zalterix.cloud.activity.attendance.approval;

final class LeaveFormErrorHandler implements io.reactivex.functions.Consumer {
  private static final LeaveFormErrorHandler instance = new LeaveFormErrorHandler();

  private LeaveFormErrorHandler() {
  }

  public static io.reactivex.functions.Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object error) throws Exception {
    // A value that is not a Throwable throws ClassCastException before the handler runs.
    LeaveFormActivity.onAttachmentCompressFailed((Throwable) error);
  }
}
