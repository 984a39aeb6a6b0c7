package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onThirdClick for the fragment given at creation.
 */
final class MeThirdClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeThirdClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onThirdClick(this.fragment, view);
  }
}
