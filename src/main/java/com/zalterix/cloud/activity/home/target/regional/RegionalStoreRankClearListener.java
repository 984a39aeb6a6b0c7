/*
 * Clear listener for a ClearEditText on RegionalStoreSingleRankListActivtiy; create binds it to
 * one activity, and each onClear call forwards to the static handleClear with that activity.
 */
package com.zalterix.cloud.activity.home.target.regional;

import com.zalterix.cloud.widget.ClearEditText;

final class RegionalStoreRankClearListener implements ClearEditText.OnClearListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankClearListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static ClearEditText.OnClearListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankClearListener(activity);
  }

  @Override public void onClear() {
    RegionalStoreSingleRankListActivtiy.handleClear(activity);
  }
}
