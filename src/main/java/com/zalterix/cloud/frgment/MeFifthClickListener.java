package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onFifthClick for the fragment given at creation.
 */
final class MeFifthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeFifthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeFifthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onFifthClick(this.fragment, view);
  }
}
