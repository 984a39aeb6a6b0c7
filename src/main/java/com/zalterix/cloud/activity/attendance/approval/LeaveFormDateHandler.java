package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * Forwards the selected Date to onStartDateTimeSelected. The same Date reference is handed on, with no copying
 * or checking.
 */
final class LeaveFormDateHandler implements DateUtils.OnDateSelectListener {
  private final LeaveFormActivity activity;

  private LeaveFormDateHandler(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity) {
    return new LeaveFormDateHandler(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    LeaveFormActivity.onStartDateTimeSelected(activity, date);
  }
}
