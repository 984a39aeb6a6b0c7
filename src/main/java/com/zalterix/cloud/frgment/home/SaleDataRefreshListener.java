/*
 * Swipe-to-refresh handler for SaleDataFragment. Each pull calls the fragment's refreshData rather
 * than lazyLoad; create is the only way to build one.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class SaleDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SaleDataFragment fragment;

  private SaleDataRefreshListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SaleDataFragment fragment) {
    return new SaleDataRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
