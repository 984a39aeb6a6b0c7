package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onResponsibilityClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailClickHandler4600 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler4600(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler4600(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onResponsibilityClick(view);
  }
}
