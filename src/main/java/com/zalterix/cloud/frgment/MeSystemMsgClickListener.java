package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onSystemMsgClick for the fragment given at creation.
 */
final class MeSystemMsgClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeSystemMsgClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MeFragment fragment) {
    return new MeSystemMsgClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onSystemMsgClick(this.fragment, view);
  }
}
