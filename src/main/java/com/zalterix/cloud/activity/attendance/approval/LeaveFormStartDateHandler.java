package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * Second date listener, calling onStartDateSelected. The selected Date reference is passed on directly.
 */
final class LeaveFormDateHandler2 implements DateUtils.OnDateSelectListener {
  private final LeaveFormActivity activity;

  private LeaveFormDateHandler2(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity) {
    return new LeaveFormDateHandler2(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    LeaveFormActivity.onStartDateSelected(activity, date);
  }
}
