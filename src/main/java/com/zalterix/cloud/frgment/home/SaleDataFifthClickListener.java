package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * A fifth click listener, passing clicks to its own fragment handler.
 */
final class SaleDataFifthClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataFifthClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataFifthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onGoodsRetry(fragment, view);
  }
}
