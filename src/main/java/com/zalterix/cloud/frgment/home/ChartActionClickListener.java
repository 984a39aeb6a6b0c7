/*
 * Passes each click to the static ChartDataFragment.onActionClick, supplying the fragment from
 * create and the clicked view.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class ChartActionClickListener implements View.OnClickListener {
  private final ChartDataFragment fragment;

  private ChartActionClickListener(ChartDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChartDataFragment fragment) {
    return new ChartActionClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    ChartDataFragment.onActionClick(fragment, v);
  }
}
