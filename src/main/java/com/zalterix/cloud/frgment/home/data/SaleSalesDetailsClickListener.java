package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the sales revenue screen for the current area and store.
 */
final class SaleSalesDetailsClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleSalesDetailsClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleSalesDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSalesDetailsClick(v);
  }
}
