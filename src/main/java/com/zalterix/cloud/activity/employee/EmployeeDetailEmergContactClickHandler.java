package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onEmergContactClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailEmergContactClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailEmergContactClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailEmergContactClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEmergContactClick(view);
  }
}
