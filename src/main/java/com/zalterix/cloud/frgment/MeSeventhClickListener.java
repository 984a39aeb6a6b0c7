package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onSeventhClick for the fragment given at creation.
 */
final class MeSeventhClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeSeventhClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeSeventhClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onSeventhClick(this.fragment, view);
  }
}
