/*
 * Connects the refresh library's load-more callback to AssessDataFragment.onLoadMore, so each
 * loadMore call passes only the fragment given to create.
 */
package com.zalterix.cloud.frgment.home;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class AssessLoadMoreListener implements OnLoadMoreListener {
  private final AssessDataFragment fragment;

  private AssessLoadMoreListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(AssessDataFragment fragment) {
    return new AssessLoadMoreListener(fragment);
  }

  @Override
  public void loadMore() {
    AssessDataFragment.onLoadMore(fragment);
  }
}
