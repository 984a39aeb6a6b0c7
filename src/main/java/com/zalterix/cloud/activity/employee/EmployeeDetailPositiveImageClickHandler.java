package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onPositiveImageClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailPositiveImageClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailPositiveImageClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailPositiveImageClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onPositiveImageClick(view);
  }
}
