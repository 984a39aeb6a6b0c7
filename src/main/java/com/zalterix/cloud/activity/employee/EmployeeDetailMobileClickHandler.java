package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onMobileClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailMobileClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailMobileClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailMobileClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onMobileClick(view);
  }
}
