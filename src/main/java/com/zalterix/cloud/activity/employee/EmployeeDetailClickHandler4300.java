package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onHealthPhotoLayoutClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailClickHandler4300 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler4300(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler4300(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHealthPhotoLayoutClick(view);
  }
}
