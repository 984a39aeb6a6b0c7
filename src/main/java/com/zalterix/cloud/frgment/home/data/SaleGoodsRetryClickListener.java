/*
 * Routes a view click to SaleFragment.handleGoodsRetryClick with the clicked view, for the single
 * fragment bound by create.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the goods state view: reloads today's category ranking.
 */
final class SaleGoodsRetryClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleGoodsRetryClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleGoodsRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleGoodsRetryClick(v);
  }
}
