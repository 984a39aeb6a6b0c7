package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onResponsibilityLayoutClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailClickHandler2900 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler2900(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler2900(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onResponsibilityLayoutClick(view);
  }
}
