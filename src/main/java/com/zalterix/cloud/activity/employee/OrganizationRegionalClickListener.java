/*
 * Sends clicks on the attached view to OrganizationActivity.onOrganizationViewClick, one of three
 * per-view click handlers that OrganizationActivity's listeners in this package call.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class OrganizationRegionalClickListener implements View.OnClickListener {
  private final OrganizationActivity activity;

  private OrganizationRegionalClickListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrganizationActivity activity) {
    return new OrganizationRegionalClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onOrganizationViewClick(view);
  }
}
