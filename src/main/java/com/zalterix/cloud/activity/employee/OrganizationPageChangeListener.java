/*
 * Passes CircleIndicator page selections to OrganizationActivity.onPageChange.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.widget.CircleIndicator;

final class OrganizationPageChangeListener implements CircleIndicator.OnPageSelectedListener {
  private final OrganizationActivity activity;

  private OrganizationPageChangeListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static CircleIndicator.OnPageSelectedListener create(OrganizationActivity activity) {
    return new OrganizationPageChangeListener(activity);
  }

  @Override
  public void onPageSelected(int position) {
    // The position is the selected page index as the indicator reports it, passed on with no
    // bounds check.
    activity.onPageChange(position);
  }
}
