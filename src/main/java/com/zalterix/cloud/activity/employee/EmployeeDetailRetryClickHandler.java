package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onRetryClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailRetryClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailRetryClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailRetryClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }
}
