package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onEnterTimeClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailEnterTimeClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailEnterTimeClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailEnterTimeClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEnterTimeClick(view);
  }
}
