package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * A third click listener, passing clicks to its own fragment handler.
 */
final class SaleDataThirdClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataThirdClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSaleDataRetry(fragment, view);
  }
}
