/*
 * Forwards AdapterView row clicks to OrganizationActivity.onOrgItemClick.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.AdapterView;

final class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
  private final OrganizationActivity activity;

  private OrganizationItemClickListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(OrganizationActivity activity) {
    return new OrganizationItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // position is the row index in the adapter and id is the adapter's item id for that row; both
    // pass through unchanged.
    activity.onOrgItemClick(parent, view, position, id);
  }
}
