package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * The label given to create stays set and is sent with every selected date to onEndDateTimeSelected. This
 * lets the class be reused with different labels.
 */
final class LeaveFormDateWithTextHandler implements DateUtils.OnDateSelectListener {
  private final LeaveFormActivity activity;

  private final String label;

  private LeaveFormDateWithTextHandler(LeaveFormActivity activity, String label) {
    this.activity = activity;
    this.label = label;
  }

  public static DateUtils.OnDateSelectListener create(LeaveFormActivity activity, String label) {
    return new LeaveFormDateWithTextHandler(activity, label);
  }

  @Override
  public void onDateSelected(Date date) {
    LeaveFormActivity.onEndDateTimeSelected(activity, label, date);
  }
}
