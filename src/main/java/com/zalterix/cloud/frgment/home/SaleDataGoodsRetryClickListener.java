package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Reloads the category ranking when the goods state view's retry is tapped.
 */
final class SaleDataGoodsRetryClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataGoodsRetryClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataGoodsRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onGoodsRetry(fragment, view);
  }
}
