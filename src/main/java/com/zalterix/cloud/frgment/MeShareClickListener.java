package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onShareClick for the fragment given at creation.
 */
final class MeShareClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeShareClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeShareClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onShareClick(this.fragment, view);
  }
}
