package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls SaleFragment.handleExportClick, and repeated taps each trigger a call.
 */
final class SaleExportClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleExportClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleExportClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleExportClick(v);
  }
}
