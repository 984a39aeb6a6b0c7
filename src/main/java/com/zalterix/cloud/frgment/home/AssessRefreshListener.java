/*
 * Turns a SwipeRefreshLayout pull into AssessDataFragment.refreshData for the bound fragment,
 * whereas the attendance and store refresh listeners call lazyLoad directly.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class AssessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AssessDataFragment fragment;

  private AssessRefreshListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AssessDataFragment fragment) {
    return new AssessRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    AssessDataFragment.refreshData(fragment);
  }
}
