package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onHealthDateClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailHealthDateClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailHealthDateClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailHealthDateClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHealthDateClick(view);
  }
}
