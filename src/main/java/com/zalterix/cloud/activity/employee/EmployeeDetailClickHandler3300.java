package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onRetryClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailClickHandler3300 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler3300(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler3300(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }
}
