package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * A fourth click listener, passing clicks to its own fragment handler.
 */
final class SaleDataFourthClickListener implements View.OnClickListener {

  private final SaleDataFragment fragment;

  private SaleDataFourthClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataFourthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onDashRetry(fragment, view);
  }
}
