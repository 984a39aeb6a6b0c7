package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Repeats the last hourly sales request when the state view is tapped.
 */
final class HourChainReloadClickListener implements View.OnClickListener {
  private final HourChainFragment fragment;

  private HourChainReloadClickListener(HourChainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HourChainFragment fragment) {
    return new HourChainReloadClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.lazyLoad();
  }
}
