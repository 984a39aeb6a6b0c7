/*
 * Makes any click call lazyLoad on the ChartDataFragment given to create, and the clicked view is
 * not used.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class ChartClickListener implements View.OnClickListener {
  /**
   * The fragment is bound once at create, so every click acts on this same fragment.
   */
  private final ChartDataFragment fragment;

  private ChartClickListener(ChartDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChartDataFragment fragment) {
    return new ChartClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Routes to lazyLoad; ChartActionClickListener routes the same callback to onActionClick.
    fragment.lazyLoad();
  }
}
