package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * This is a separate listener from HourChainClickListener, passing clicks to a different fragment
 * handler.
 */
final class HourChainSecondClickListener implements View.OnClickListener {
  private final HourChainFragment fragment;

  private HourChainSecondClickListener(HourChainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HourChainFragment fragment) {
    return new HourChainSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.lazyLoad();
  }
}
