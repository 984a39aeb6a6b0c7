package com.zalterix.cloud.activity.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards list item clicks to the static InspectionAreaDetailActivity.handleItemClick, passing the
 * captured activity and every click argument unchanged.
 */
final class InspectionAreaDetailItemClickListener implements AdapterView.OnItemClickListener {
  private final InspectionAreaDetailActivity activity;

  private InspectionAreaDetailItemClickListener(InspectionAreaDetailActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(InspectionAreaDetailActivity activity) {
    return new InspectionAreaDetailItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    InspectionAreaDetailActivity.handleItemClick(activity, parent, view, position, id);
  }
}
