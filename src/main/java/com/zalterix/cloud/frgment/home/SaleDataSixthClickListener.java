package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * A sixth click listener, passing clicks to its own fragment handler.
 */
final class SaleDataSixthClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSixthClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataSixthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onAreaRetry(fragment, view);
  }
}
