package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onResponsibilityLayoutClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailResponsibilityLayoutClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailResponsibilityLayoutClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailResponsibilityLayoutClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onResponsibilityLayoutClick(view);
  }
}
