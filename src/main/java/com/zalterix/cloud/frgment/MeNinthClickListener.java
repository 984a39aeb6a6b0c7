package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onNinthClick for the fragment given at creation.
 */
final class MeNinthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeNinthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeNinthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onNinthClick(this.fragment, view);
  }
}
