package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onSixthClick for the fragment given at creation.
 */
final class MeSixthClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeSixthClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeSixthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onSixthClick(this.fragment, view);
  }
}
