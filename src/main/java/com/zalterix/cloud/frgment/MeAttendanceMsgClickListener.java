/*
 * Holds one MeFragment and no other state, so each click reaches the same fragment no matter which
 * view fires it.
 */
package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Forwards each click to MeFragment.onAttendanceMsgClick for the fragment given at creation.
 */
final class MeAttendanceMsgClickListener implements View.OnClickListener {
  private final MeFragment fragment;

  private MeAttendanceMsgClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * With a private constructor this factory is the only entry point, and each call returns a
   * separate listener instance.
   */
  public static View.OnClickListener create(MeFragment fragment) {
    return new MeAttendanceMsgClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MeFragment.onAttendanceMsgClick(this.fragment, view);
  }
}
