/*
 * Routes clicks to EmployeeTransferActivity.onDepartmentSelectorClick, a handler kept separate
 * from the time selector's onTimeSelectorClick, so each selector view gets its own listener
 * object.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EmployeeTransferDepartmentClickListener implements View.OnClickListener {
  private final EmployeeTransferActivity activity;

  private EmployeeTransferDepartmentClickListener(EmployeeTransferActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeTransferActivity activity) {
    return new EmployeeTransferDepartmentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onDepartmentSelectorClick(view);
  }
}
