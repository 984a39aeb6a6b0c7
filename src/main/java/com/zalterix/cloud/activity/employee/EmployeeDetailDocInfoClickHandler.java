package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onDocInfoClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailDocInfoClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailDocInfoClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailDocInfoClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onDocInfoClick(view);
  }
}
