/*
 * Adapts the refresh library's load-more callback to AddComplaintsActivity: create captures the
 * activity, and each loadMore call invokes the static onLoadMore with it.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class AddComplaintsLoadMoreListener implements OnLoadMoreListener {
  private final AddComplaintsActivity activity;

  private AddComplaintsLoadMoreListener(AddComplaintsActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(AddComplaintsActivity activity) {
    return new AddComplaintsLoadMoreListener(activity);
  }

  @Override public void loadMore() {
    AddComplaintsActivity.onLoadMore(activity);
  }
}
