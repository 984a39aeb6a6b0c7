package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * This is a separate listener from the first, passing clicks to a different fragment handler.
 */
final class SaleDataSecondClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSecondClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSalesDetailsClick(fragment, view);
  }
}
