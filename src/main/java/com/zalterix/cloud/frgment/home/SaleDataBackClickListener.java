package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Back button: returns one level up. The user's position level is fixed at creation.
 */
final class SaleDataBackClickListener implements View.OnClickListener {

  private final SaleDataFragment fragment;

  private final long position;

  private SaleDataBackClickListener(SaleDataFragment fragment, long position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static View.OnClickListener create(SaleDataFragment fragment, long position) {
    return new SaleDataBackClickListener(fragment, position);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onBackClick(fragment, position, view);
  }
}
