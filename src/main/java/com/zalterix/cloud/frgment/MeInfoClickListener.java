package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onInfoClick for the fragment given at creation.
 */
final class MeInfoClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeInfoClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeInfoClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onInfoClick(this.fragment, view);
  }
}
