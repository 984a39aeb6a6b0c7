package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onCardClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailCardClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailCardClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailCardClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCardClick(view);
  }
}
