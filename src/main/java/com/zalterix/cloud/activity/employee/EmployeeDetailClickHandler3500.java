package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onNameClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailClickHandler3500 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler3500(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler3500(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNameClick(view);
  }
}
