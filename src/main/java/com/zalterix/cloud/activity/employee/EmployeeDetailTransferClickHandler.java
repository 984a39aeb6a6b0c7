package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Each click hands its view to EmployeeDetailActivity.onTransferClick. Each create call makes a new
 * listener that holds the activity.
 */
final class EmployeeDetailTransferClickHandler implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailTransferClickHandler(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailTransferClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onTransferClick(view);
  }
}
