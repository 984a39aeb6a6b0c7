/*
 * Routes a view click to SaleFragment.handleSeeDetailsClick with the clicked view, and holds no
 * state besides the fragment bound by create.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the sales ranking for the current area and store.
 */
final class SaleSeeDetailsClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleSeeDetailsClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleSeeDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSeeDetailsClick(v);
  }
}
