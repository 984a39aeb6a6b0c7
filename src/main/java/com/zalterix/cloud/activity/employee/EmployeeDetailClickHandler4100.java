package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onCardClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailClickHandler4100 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler4100(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler4100(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCardClick(view);
  }
}
