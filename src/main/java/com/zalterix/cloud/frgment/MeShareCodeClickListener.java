package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onShareCodeClick for the fragment given at creation.
 */
final class MeShareCodeClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeShareCodeClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeShareCodeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onShareCodeClick(this.fragment, view);
  }
}
