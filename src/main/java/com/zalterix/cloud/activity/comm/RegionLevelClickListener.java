/*
 * Forwards view clicks to RegionLevelActivity.handleClick with the activity bound at creation; the
 * static handler chooses the action from the clicked view.
 */
package com.zalterix.cloud.activity.comm;

import android.view.View;

final class RegionLevelClickListener implements View.OnClickListener {
  private final RegionLevelActivity activity;

  private RegionLevelClickListener(final RegionLevelActivity activity) {
    this.activity = activity;
  }

  public static final View.OnClickListener create(final RegionLevelActivity activity) {
    return new RegionLevelClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    RegionLevelActivity.handleClick(activity, view);
  }
}
