/*
 * Sends a view click to ManagementTargetDataFragment.openStoreRanking for the one fragment bound
 * at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the store target ranking for the store panel's area.
 */
final class ManagementTargetStoreRankingClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetStoreRankingClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetStoreRankingClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // The clicked view is dropped: openStoreRanking takes no arguments, so nothing about the click
    // itself reaches it.
    fragment.openStoreRanking();
  }
}
