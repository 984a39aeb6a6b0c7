/*
 * Forwards every click on an attached view, unchanged, to onClick of the EmployeeListActivtiy
 * passed to create, which is kept in a final field for the listener's lifetime.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EmployeeListClickListener implements View.OnClickListener {
  private final EmployeeListActivtiy activity;

  private EmployeeListClickListener(EmployeeListActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EmployeeListActivtiy activity) {
    return new EmployeeListClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
