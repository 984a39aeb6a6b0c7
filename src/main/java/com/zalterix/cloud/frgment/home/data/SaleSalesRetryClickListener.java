package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the monthly sales state view: reloads the month's sales.
 */
final class SaleSalesRetryClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleSalesRetryClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleSalesRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSalesRetryClick(v);
  }
}
