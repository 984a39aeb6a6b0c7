package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Reloads the area sales detail when the area state view's retry is tapped.
 */
final class SaleDataAreaRetryClickListener implements View.OnClickListener {
  private final SaleDataFragment fragment;

  private SaleDataAreaRetryClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleDataFragment fragment) {
    return new SaleDataAreaRetryClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    SaleDataFragment.onAreaRetry(fragment, view);
  }
}
