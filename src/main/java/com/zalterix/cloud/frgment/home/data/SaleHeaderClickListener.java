package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Header clicks go only to handleHeaderClick, never to the other SaleFragment handlers.
 */
final class SaleHeaderClickListener implements View.OnClickListener {
  private final SaleFragment fragment;

  private SaleHeaderClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SaleFragment fragment) {
    return new SaleHeaderClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleHeaderClick(v);
  }
}
