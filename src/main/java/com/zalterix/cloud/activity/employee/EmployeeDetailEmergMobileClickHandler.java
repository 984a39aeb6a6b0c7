package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onEmergMobileClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailEmergMobileClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailEmergMobileClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailEmergMobileClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEmergMobileClick(view);
  }
}
