package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onSecondClick for the fragment given at creation.
 */
final class MeSecondClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeSecondClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onSecondClick(this.fragment, view);
  }
}
