/*
 * Answers a swipe-to-refresh by calling lazyLoad on the StoreDataFragment given to create, as
 * AttendanceRefreshListener does for its own fragment.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final StoreDataFragment fragment;

  private StoreRefreshListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(StoreDataFragment fragment) {
    return new StoreRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.lazyLoad();
  }
}
