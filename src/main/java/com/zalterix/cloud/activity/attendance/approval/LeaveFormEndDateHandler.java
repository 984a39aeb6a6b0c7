package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * Third date listener, calling onEndDateSelected. The Date reference is handed on without any check.
 */
final class LeaveFormDateHandler3 implements DateUtils.OnDateSelectListener {
  private final LeaveFormActivity activity;

  private LeaveFormDateHandler3(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity) {
    return new LeaveFormDateHandler3(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    LeaveFormActivity.onEndDateSelected(activity, date);
  }
}
