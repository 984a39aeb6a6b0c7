package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onFaceClick. The held activity stays
 * reachable for as long as this listener does.
 */
final class EmployeeDetailClickHandler2500 implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickHandler2500(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickHandler2500(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFaceClick(view);
  }
}
