/*
 * Holds one SaleDataFragment and no other state, and forwards each click with its view to the
 * static onSalesDetailsClick.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Opens the sales revenue screen when the sales-details button is clicked.
 */
final class SaleDataSalesDetailsClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSalesDetailsClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; each call creates a
   * new listener.
   */
  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataSalesDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSalesDetailsClick(fragment, view);
  }
}
