/*
 * Adapts ExpandableListView child clicks to the static ChooseAbnormalStaffActivtiy.onChildClick,
 * binding the activity given to create so the handler receives that activity as its first
 * argument.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.ExpandableListView;

final class ChooseAbnormalChildClickListener implements ExpandableListView.OnChildClickListener {
  private final ChooseAbnormalStaffActivtiy activity;

  private ChooseAbnormalChildClickListener(ChooseAbnormalStaffActivtiy activtiy) {
    this.activity = activtiy;
  }

  public static ExpandableListView.OnChildClickListener create(ChooseAbnormalStaffActivtiy activtiy) {
    return new ChooseAbnormalChildClickListener(activtiy);
  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
      int childPosition, long id) {
    // The boolean from onChildClick is returned unchanged, and the list view treats true as a
    // handled click.
    return ChooseAbnormalStaffActivtiy.onChildClick(this.activity, expandableListView, view, groupPosition,
        childPosition, id);
  }
}
