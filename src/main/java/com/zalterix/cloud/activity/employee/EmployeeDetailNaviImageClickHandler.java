package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onNaviImageClick. The listener holds the
 * activity, so anything that keeps the listener also keeps the activity.
 */
final class EmployeeDetailNaviImageClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailNaviImageClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailNaviImageClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNaviImageClick(view);
  }
}
