/*
 * Routes AdapterView item clicks to the static InspectionDataFragment.onListItemClick. It puts the
 * stored fragment in front of the parent, view, position and id supplied by the list.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;
import android.widget.AdapterView;

final class InspectionDataItemClickListener implements AdapterView.OnItemClickListener {
  private final InspectionDataFragment fragment;

  private InspectionDataItemClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(InspectionDataFragment fragment) {
    return new InspectionDataItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    InspectionDataFragment.onListItemClick(fragment, parent, view, position, id);
  }
}
