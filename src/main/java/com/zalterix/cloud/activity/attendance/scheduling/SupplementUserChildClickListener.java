/*
 * Routes ExpandableListView child clicks to SupplementUserActivity.onSupplementUserChildClick with
 * the activity bound at create. Plain clicks, item clicks and text clearing in the same activity
 * have their own listeners.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.ExpandableListView;

final class SupplementUserChildClickListener implements ExpandableListView.OnChildClickListener {
  private final SupplementUserActivity activity;

  private SupplementUserChildClickListener(SupplementUserActivity activity) {
    this.activity = activity;
  }

  public static ExpandableListView.OnChildClickListener create(SupplementUserActivity activity) {
    return new SupplementUserChildClickListener(activity);
  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
      int childPosition, long id) {
    // The handler's boolean is returned as is, and it tells the list view whether the click was
    // consumed.
    return SupplementUserActivity.onSupplementUserChildClick(this.activity, expandableListView, view, groupPosition,
        childPosition, id);
  }
}
