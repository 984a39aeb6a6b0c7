package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls SaleFragment.handleSearchClick with the clicked view, and no input is read
 * here.
 */
final class SaleSearchClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleSearchClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleSearchClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSearchClick(v);
  }
}
