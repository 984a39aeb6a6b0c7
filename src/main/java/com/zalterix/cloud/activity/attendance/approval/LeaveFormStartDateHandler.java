/*
 * Mirrors the end-date listener but targets the start date. create captures the leave form
 * activity, and each selection is relayed once, unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * Passes the selected start date straight to onStartDateSelected.
 */
final class LeaveFormStartDateHandler implements DateUtils.OnDateSelectListener {
  /**
   * The only state this listener holds; the activity stays reachable while the listener is
   * registered.
   */
  private final LeaveFormActivity activity;

  private LeaveFormStartDateHandler(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity) {
    return new LeaveFormStartDateHandler(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    LeaveFormActivity.onStartDateSelected(activity, date);
  }
}
