package com.zalterix.cloud.frgment.home.data;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Sends child clicks to InspectionFragment.openCheckDetail. Its boolean result is returned,
 * telling ExpandableListView whether the click was handled.
 */
final class InspectionChildClickListener implements ExpandableListView.OnChildClickListener {
  private final InspectionFragment fragment;

  private InspectionChildClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static ExpandableListView.OnChildClickListener create(InspectionFragment fragment) {
    return new InspectionChildClickListener(fragment);
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    return fragment.openCheckDetail(groupPosition,childPosition);
  }
}
