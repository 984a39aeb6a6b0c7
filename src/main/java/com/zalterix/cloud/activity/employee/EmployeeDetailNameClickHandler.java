package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onNameClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailNameClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailNameClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailNameClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNameClick(view);
  }
}
