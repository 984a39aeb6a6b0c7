package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onLeaveClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailLeaveClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailLeaveClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailLeaveClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onLeaveClick(view);
  }
}
