package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Reloads today's sales when the sale data state view's retry is tapped.
 */
final class SaleDataSalesRetryClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSalesRetryClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataSalesRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSaleDataRetry(fragment, view);
  }
}
