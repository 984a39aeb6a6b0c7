/*
 * Turns the refresh library's load-more event into a call to AssessFragment.handleLoadMore; no
 * page number or offset is passed, so paging state has to be kept by the fragment.
 */
package com.zalterix.cloud.frgment.home.data;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class AssessLoadMoreListener implements OnLoadMoreListener {
  private final AssessFragment fragment;

  private AssessLoadMoreListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(AssessFragment fragment) {
    return new AssessLoadMoreListener(fragment);
  }

  @Override
  public void loadMore() {
    fragment.handleLoadMore();
  }
}
