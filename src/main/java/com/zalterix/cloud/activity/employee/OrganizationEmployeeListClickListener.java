/*
 * Sends clicks on the attached view to OrganizationActivity.onEmployeeListClick, keeping them
 * apart from the activity's other click handlers such as onNoDataClick and
 * onOrganizationViewClick.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class OrganizationEmployeeListClickListener implements View.OnClickListener {
  private final OrganizationActivity activity;

  private OrganizationEmployeeListClickListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrganizationActivity activity) {
    return new OrganizationEmployeeListClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEmployeeListClick(view);
  }
}
