package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onCheckMsgClick for the fragment given at creation.
 */
final class MeCheckMsgClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeCheckMsgClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeCheckMsgClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onCheckMsgClick(this.fragment, view);
  }
}
