package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls SaleFragment.handleFilterClick with the clicked view, and nothing is filtered
 * here.
 */
final class SaleFilterClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleFilterClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleFilterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleFilterClick(v);
  }
}
