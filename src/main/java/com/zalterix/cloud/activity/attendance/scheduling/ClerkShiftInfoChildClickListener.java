/*
 * Routes ExpandableListView child clicks to ClerkShiftInfoActivity.onClerkShiftInfoChildClick,
 * with the activity fixed at create; item clicks in the same activity go through
 * ClerkShiftInfoItemClickListener instead.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.ExpandableListView;

final class ClerkShiftInfoChildClickListener implements ExpandableListView.OnChildClickListener {
  private final ClerkShiftInfoActivity activity;

  private ClerkShiftInfoChildClickListener(ClerkShiftInfoActivity activity) {
    this.activity = activity;
  }

  public static ExpandableListView.OnChildClickListener create(ClerkShiftInfoActivity activity) {
    return new ClerkShiftInfoChildClickListener(activity);
  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
      int childPosition, long id) {
    // The handler's result is returned as is, so the handler decides whether the click counts as
    // consumed.
    return ClerkShiftInfoActivity.onClerkShiftInfoChildClick(this.activity, expandableListView, view, groupPosition,
        childPosition, id);
  }
}
