/*
 * Routes list item clicks to InspectionFragment.onListItemClick, passing the AdapterView and the
 * clicked position; the clicked view and the row id are not forwarded.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;
import android.widget.AdapterView;

final class InspectionItemClickListener implements AdapterView.OnItemClickListener {
  private final InspectionFragment fragment;

  private InspectionItemClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(InspectionFragment fragment) {
    return new InspectionItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onListItemClick(parent,position);
  }
}
