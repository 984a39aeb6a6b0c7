package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onMobileClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailClickHandler3800 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler3800(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler3800(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onMobileClick(view);
  }
}
