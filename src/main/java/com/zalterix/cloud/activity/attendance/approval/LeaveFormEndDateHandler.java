/*
 * Relays a date picked through the date-selection callback to the leave form activity. create
 * captures the activity, and onDateSelected forwards each pick unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * Passes the selected end date straight to onEndDateSelected.
 */
final class LeaveFormEndDateHandler implements DateUtils.OnDateSelectListener {
  private final LeaveFormActivity activity;

  private LeaveFormEndDateHandler(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity) {
    return new LeaveFormEndDateHandler(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    // The Date passes as received, with no null check and no comparison against the start date
    // here.
    LeaveFormActivity.onEndDateSelected(activity, date);
  }
}
