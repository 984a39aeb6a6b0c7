package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Header clicks go to ManagementTargetDataFragment.openStoreRanking. Instances come only from create,
 * which supplies the fragment.
 */
final class ManagementTargetHeaderClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetHeaderClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetHeaderClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.openStoreRanking();
  }
}
