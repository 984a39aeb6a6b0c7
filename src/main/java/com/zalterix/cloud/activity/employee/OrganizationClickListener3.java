package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Clicks go to onOrganizationViewClick. The view argument lets one instance serve several views.
 */
final class OrganizationClickListener3 implements View.OnClickListener {
  private final OrganizationActivity activity;

  private OrganizationClickListener3(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrganizationActivity activity) {
    return new OrganizationClickListener3(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onOrganizationViewClick(view);
  }
}
