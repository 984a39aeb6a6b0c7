/*
 * Bridges the refresh library's load-more callback to ChooseCopyActivity.handleLoadMore for the
 * bound activity. The listener keeps no paging state of its own, so any page bookkeeping happens
 * in that handler.
 */
package com.zalterix.cloud.activity.comm;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class ChooseCopyLoadMoreListener implements OnLoadMoreListener {
  private final ChooseCopyActivity activity;

  private ChooseCopyLoadMoreListener(final ChooseCopyActivity activity) {
    this.activity = activity;
  }

  public static final OnLoadMoreListener create(final ChooseCopyActivity activity) {
    return new ChooseCopyLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    ChooseCopyActivity.handleLoadMore(activity);
  }
}
