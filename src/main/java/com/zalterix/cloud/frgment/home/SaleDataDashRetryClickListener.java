package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Reloads today's guest data when the dashboard state view's retry is tapped.
 */
final class SaleDataDashRetryClickListener implements View.OnClickListener {

  private final SaleDataFragment fragment;

  private SaleDataDashRetryClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataDashRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onDashRetry(fragment, view);
  }
}
