package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onEmergMobileClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailClickHandler4000 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler4000(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler4000(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEmergMobileClick(view);
  }
}
