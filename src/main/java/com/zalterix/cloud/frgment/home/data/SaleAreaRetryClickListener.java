package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Retry on the area state view: reloads the area's sales detail.
 */
final class SaleAreaRetryClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleAreaRetryClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleAreaRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleAreaRetryClick(v);
  }
}
