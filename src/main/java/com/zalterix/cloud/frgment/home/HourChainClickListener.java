/*
 * Forwards each click, with the clicked view, to the static HourChainFragment.onDateClick for the
 * fragment given to create. The private constructor makes create the only entry.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class HourChainClickListener implements View.OnClickListener {
  private final HourChainFragment fragment;

  private HourChainClickListener(HourChainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HourChainFragment fragment) {
    return new HourChainClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    HourChainFragment.onDateClick(fragment, view);
  }
}
