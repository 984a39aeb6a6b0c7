package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onVersionClick for the fragment given at creation.
 */
final class MeVersionClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeVersionClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeVersionClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onVersionClick(this.fragment, view);
  }
}
