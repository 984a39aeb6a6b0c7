/*
 * Forwards ExpandableListView child clicks, with group and child positions and id, to the static
 * InspectionDataFragment.onCheckChildClick, together with the stored fragment.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;
import android.widget.ExpandableListView;

final class InspectionDataChildClickListener implements ExpandableListView.OnChildClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataChildClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static ExpandableListView.OnChildClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataChildClickListener(fragment);
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    // The boolean from onCheckChildClick is returned unchanged. Under the ExpandableListView
    // contract, true means the click was handled.
    return InspectionDataFragment.onCheckChildClick(fragment, parent, v, groupPosition, childPosition, id);
  }
}
