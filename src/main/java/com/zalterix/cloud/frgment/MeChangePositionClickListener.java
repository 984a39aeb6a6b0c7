/*
 * Holds one MeFragment and no other state, so repeated clicks always hand the same fragment to the
 * static handler.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onChangePositionClick for the fragment given at creation.
 */
final class MeChangePositionClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeChangePositionClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This factory is the only way to build one, since the constructor is private; the listener
   * keeps the fragment reachable while it is registered.
   */
  public static View.OnClickListener create(MeFragment fragment) {
    return new MeChangePositionClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onChangePositionClick(this.fragment, view);
  }
}
