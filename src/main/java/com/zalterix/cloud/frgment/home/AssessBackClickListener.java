/*
 * Click callback that passes the fragment, a long stored at construction and the clicked view to
 * AssessDataFragment.onBackClick.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AssessBackClickListener implements View.OnClickListener {
  private final AssessDataFragment fragment;

  /**
   * The user's position level, fixed at creation.
   */
  private final long position;

  private AssessBackClickListener(AssessDataFragment fragment, long position) {
    this.fragment = fragment;
    this.position = position;
  }

  /**
   * The long given here is sent unchanged on every click; to use a different value, build a new
   * listener.
   */
  public static View.OnClickListener create(AssessDataFragment fragment, long position) {
    return new AssessBackClickListener(fragment, position);
  }

  @Override
  public void onClick(View v) {
    AssessDataFragment.onBackClick(fragment, position, v);
  }
}
