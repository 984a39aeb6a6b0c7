package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls SaleFragment.handleSortClick, and sort state is never kept in this listener.
 */
final class SaleSortClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleSortClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleSortClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSortClick(v);
  }
}
