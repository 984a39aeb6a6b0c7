package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

/**
 * The selected Date goes unchanged to EmployeeDetailActivity.onHealthDateSelected. Each create call builds
 * a new listener that keeps the activity reachable.
 */
final class EmployeeDetailHealthDateListener implements DateUtils.OnDateSelectListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailHealthDateListener(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailHealthDateListener(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    activity.onHealthDateSelected(date);
  }
}
