package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onFirstClick for the fragment given at creation.
 */
final class MeFirstClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeFirstClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeFirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onFirstClick(this.fragment, view);
  }
}
