package com.zalterix.cloud.frgment.home.target;

import android.view.View;

/**
 * Sends clicks to the fragment's openHarRankList and keeps only a reference to the
 * fragment.
 */
final class ClerkSingleRankSecondClickListener implements View.OnClickListener {
  private final ClerkSingleRankFragment fragment;

  private ClerkSingleRankSecondClickListener(ClerkSingleRankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClerkSingleRankFragment fragment) {
    return new ClerkSingleRankSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openHarRankList(view);
  }
}
