package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Whatever view this is set on, a click calls onEmployeeListClick with that view.
 */
final class OrganizationClickListener2 implements View.OnClickListener {
  private final OrganizationActivity activity;

  private OrganizationClickListener2(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrganizationActivity activity) {
    return new OrganizationClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onEmployeeListClick(view);
  }
}
