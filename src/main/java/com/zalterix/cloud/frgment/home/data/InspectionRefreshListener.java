/*
 * Turns a swipe-to-refresh gesture into a call to InspectionFragment.loadData, the same reload
 * path that InspectionRetryClickListener uses.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v4.widget.SwipeRefreshLayout;

final class InspectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final InspectionFragment fragment;

  private InspectionRefreshListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(InspectionFragment fragment) {
    return new InspectionRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.loadData();
  }
}
