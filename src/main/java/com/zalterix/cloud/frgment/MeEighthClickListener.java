package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onEighthClick for the fragment given at creation.
 */
final class MeEighthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeEighthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeEighthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onEighthClick(this.fragment, view);
  }
}
