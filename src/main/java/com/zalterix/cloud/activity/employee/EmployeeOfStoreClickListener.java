/*
 * Forwards clicks on an attached view to EmployeeOfStoreListActivity.onClick.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class EmployeeOfStoreClickListener implements View.OnClickListener {
  private final EmployeeOfStoreListActivity activity;

  private EmployeeOfStoreClickListener(EmployeeOfStoreListActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way in; each call returns a new
   * listener bound to the given activity.
   */
  public static View.OnClickListener create(EmployeeOfStoreListActivity activity) {
    return new EmployeeOfStoreClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
