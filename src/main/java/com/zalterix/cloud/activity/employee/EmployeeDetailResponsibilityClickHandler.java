package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onResponsibilityClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailResponsibilityClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailResponsibilityClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailResponsibilityClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onResponsibilityClick(view);
  }
}
