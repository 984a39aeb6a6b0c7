package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Search clicks go to ManagementTargetDataFragment.onSearchClick. Instances come only from create,
 * which supplies the fragment.
 */
final class ManagementTargetSearchClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetSearchClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetSearchClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    ManagementTargetDataFragment.onSearchClick(fragment, v);
  }
}
