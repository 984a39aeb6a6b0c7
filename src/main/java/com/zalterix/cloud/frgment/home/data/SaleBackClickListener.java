package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Back button: returns one level up. The user's position level is fixed at creation.
 */
final class SaleBackClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private final long position;

  private SaleBackClickListener(SaleFragment fragment, long position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static View.OnClickListener create(SaleFragment fragment, long position) {
    return new SaleBackClickListener(fragment, position);
  }

  @Override
  public void onClick(View v) {
    fragment.handleBackClick(position, v);
  }
}
