package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onFaceClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailFaceClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailFaceClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailFaceClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFaceClick(view);
  }
}
