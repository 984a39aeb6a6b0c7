/*
 * Click listener that create binds to one RegionalStoreSingleRankListActivtiy; every onClick
 * passes that activity and the clicked view to the static handleClick, where the handling itself
 * lives.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.view.View;

final class RegionalStoreRankClickListener implements View.OnClickListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankClickListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankClickListener(activity);
  }

  @Override public void onClick(View view) {
    RegionalStoreSingleRankListActivtiy.handleClick(activity, view);
  }
}
