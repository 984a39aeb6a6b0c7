package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Footer clicks go only to handleFooterClick, separate from header and item handling.
 */
final class SaleFooterClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleFooterClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleFooterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleFooterClick(v);
  }
}
