/*
 * Answers a SwipeRefreshLayout pull by calling AssessFragment.loadData with no arguments; nothing
 * here stops the refresh indicator.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v4.widget.SwipeRefreshLayout;

final class AssessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AssessFragment fragment;

  private AssessRefreshListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AssessFragment fragment) {
    return new AssessRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.loadData();
  }
}
