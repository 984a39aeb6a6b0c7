package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onHealthPhotoLayoutClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailHealthPhotoLayoutClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailHealthPhotoLayoutClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailHealthPhotoLayoutClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHealthPhotoLayoutClick(view);
  }
}
