package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Date clicks go to ManagementTargetDataFragment.onDateClick. Instances come only from create,
 * which supplies the fragment.
 */
final class ManagementTargetDateClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetDateClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetDateClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    ManagementTargetDataFragment.onDateClick(fragment, v);
  }
}
