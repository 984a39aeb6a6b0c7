package com.zalterix.cloud.activity.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards list item clicks to the static AssessDataDetailActivity.handleItemClick, passing the
 * captured activity and every click argument unchanged.
 */
final class AssessDataDetailItemClickListener implements AdapterView.OnItemClickListener {
  private final AssessDataDetailActivity activity;

  private AssessDataDetailItemClickListener(AssessDataDetailActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(AssessDataDetailActivity activity) {
    return new AssessDataDetailItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    AssessDataDetailActivity.handleItemClick(activity, parent, view, position, id);
  }
}
