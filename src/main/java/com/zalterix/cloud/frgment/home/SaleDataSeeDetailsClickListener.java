/*
 * Holds one SaleDataFragment and no other state, and forwards each click with its view to the
 * static onSeeDetailsClick.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Opens the sale ranking when the see-details button is clicked.
 */
final class SaleDataSeeDetailsClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSeeDetailsClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only way to build one, since the constructor is private; each call makes a new
   * listener.
   */
  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataSeeDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onSeeDetailsClick(fragment, view);
  }
}
