/*
 * Answers a SwipeRefreshLayout pull by calling SaleFragment.refreshData with no arguments; nothing
 * here stops the refresh indicator.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v4.widget.SwipeRefreshLayout;

final class SaleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SaleFragment fragment;

  private SaleRefreshListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SaleFragment fragment) {
    return new SaleRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
