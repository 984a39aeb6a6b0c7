package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onBasicInfoClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailBasicInfoClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailBasicInfoClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailBasicInfoClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBasicInfoClick(view);
  }
}
