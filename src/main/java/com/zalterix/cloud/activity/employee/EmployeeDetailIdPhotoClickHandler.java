package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onIdPhotoClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailIdPhotoClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailIdPhotoClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailIdPhotoClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onIdPhotoClick(view);
  }
}
