/*
 * Routes a view click to SaleFragment.handleDashRetryClick with the clicked view; the private
 * constructor leaves create as the way to get an instance.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the dashboard state view: reloads today's guest data.
 */
final class SaleDashRetryClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleDashRetryClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleDashRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleDashRetryClick(v);
  }
}
