package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Forwards every click to the fragment's openClerkRanking and keeps that fragment reachable while the
 * listener stays registered.
 */
final class ManagementTargetClickListener implements View.OnClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManagementTargetDataFragment fragment) {
    return new ManagementTargetClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.openClerkRanking();
  }
}
