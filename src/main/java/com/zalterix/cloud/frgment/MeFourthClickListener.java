package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onFourthClick for the fragment given at creation.
 */
final class MeFourthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeFourthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeFourthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onFourthClick(this.fragment, view);
  }
}
