package com.zalterix.cloud.activity.me;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * Load-more callback from the refresh library that forwards to
 * SystemMessageActivity.loadMore for that activity.
 */
final class SystemMessageLoadMoreListener implements OnLoadMoreListener {
  private final SystemMessageActivity activity;

  private SystemMessageLoadMoreListener(SystemMessageActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(SystemMessageActivity activity) {
    return new SystemMessageLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    activity.loadMore();
  }
}
