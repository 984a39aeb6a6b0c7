package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onHealthDateClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailClickHandler4400 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler4400(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler4400(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHealthDateClick(view);
  }
}
