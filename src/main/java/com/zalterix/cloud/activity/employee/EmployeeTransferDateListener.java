/*
 * Turns a date picked through the DateUtils selection callback into a call to
 * EmployeeTransferActivity.onDateSelected, passing the same Date object on.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.utils.DateUtils;
import java.util.Date;

final class EmployeeTransferDateListener implements DateUtils.OnDateSelectListener {
  private final EmployeeTransferActivity activity;

  private EmployeeTransferDateListener(EmployeeTransferActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call yields a new listener tied to one activity.
   */
  public static DateUtils.OnDateSelectListener create(EmployeeTransferActivity activity) {
    return new EmployeeTransferDateListener(activity);
  }

  @Override
  public void onDateSelected(Date date) {
    activity.onDateSelected(date);
  }
}
