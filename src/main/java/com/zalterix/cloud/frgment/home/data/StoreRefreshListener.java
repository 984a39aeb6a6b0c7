/*
 * Answers a SwipeRefreshLayout pull by calling StoreFragment.reload with no arguments; nothing
 * here stops the refresh indicator.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final StoreFragment fragment;

  private StoreRefreshListener(StoreFragment fragment) {
    // A strong reference: the fragment stays reachable as long as this listener is held.
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(StoreFragment fragment) {
    return new StoreRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.reload();
  }
}
