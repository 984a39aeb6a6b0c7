package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Keeps the fragment so each click is passed to its handler with the clicked view.
 */
final class SaleDataFirstClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataFirstClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataFirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSeeDetailsClick(fragment, view);
  }
}
