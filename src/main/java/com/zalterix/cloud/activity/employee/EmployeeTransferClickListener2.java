package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Any view this is attached to triggers onTimeSelectorClick. The clicked view is passed through
 * without being checked.
 */
final class EmployeeTransferClickListener2 implements View.OnClickListener {
  private final EmployeeTransferActivity activity;

  private EmployeeTransferClickListener2(EmployeeTransferActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeTransferActivity activity) {
    return new EmployeeTransferClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onTimeSelectorClick(view);
  }
}
