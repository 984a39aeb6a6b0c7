package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * Load-more callback forwarding to onLoadMore. This class keeps and checks no paging state.
 */
final class MyStartedListLoadMoreHandler implements OnLoadMoreListener {
  private final MyStartedListActivity activity;

  private MyStartedListLoadMoreHandler(MyStartedListActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(MyStartedListActivity activity) {
    return new MyStartedListLoadMoreHandler(activity);
  }

  @Override
  public void loadMore() {
    MyStartedListActivity.onLoadMore(activity);
  }
}
