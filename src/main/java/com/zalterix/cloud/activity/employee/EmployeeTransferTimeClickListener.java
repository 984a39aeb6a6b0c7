/*
 * Routes clicks to EmployeeTransferActivity.onTimeSelectorClick with the clicked view; create
 * builds a fresh listener per call around the given activity.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EmployeeTransferTimeClickListener implements View.OnClickListener {
  private final EmployeeTransferActivity activity;

  private EmployeeTransferTimeClickListener(EmployeeTransferActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeTransferActivity activity) {
    return new EmployeeTransferTimeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onTimeSelectorClick(view);
  }
}
