/*
 * Calls OrganizationActivity.onNoDataClick when the attached view is clicked; create returns a new
 * listener per call, bound to the activity given.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class OrganizationNoDataClickListener implements View.OnClickListener {
  private final OrganizationActivity activity;

  private OrganizationNoDataClickListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrganizationActivity activity) {
    return new OrganizationNoDataClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNoDataClick(view);
  }
}
