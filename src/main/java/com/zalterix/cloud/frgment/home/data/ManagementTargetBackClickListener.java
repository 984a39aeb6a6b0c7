package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back clicks go to ManagementTargetDataFragment.onBackClick. Instances come only from create,
 * which supplies the fragment.
 */
final class ManagementTargetBackClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetBackClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetBackClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    ManagementTargetDataFragment.onBackClick(fragment, v);
  }
}
