/*
 * Adapts each View click into a call to EmployeeDetailActivity.onClick, passing the clicked view
 * along unchanged.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EmployeeDetailClickListener implements View.OnClickListener {
  private final EmployeeDetailActivity activity;

  private EmployeeDetailClickListener(EmployeeDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only way to build one; each call returns a new
   * listener bound to the given activity.
   */
  public static View.OnClickListener create(EmployeeDetailActivity activity) {
    return new EmployeeDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
