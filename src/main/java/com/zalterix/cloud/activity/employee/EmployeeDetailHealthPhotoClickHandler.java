package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onHealthPhotoClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailHealthPhotoClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailHealthPhotoClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailHealthPhotoClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHealthPhotoClick(view);
  }
}
