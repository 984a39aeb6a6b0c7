package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onEleventhClick for the fragment given at creation.
 */
final class MeEleventhClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeEleventhClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeEleventhClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onEleventhClick(this.fragment, view);
  }
}
