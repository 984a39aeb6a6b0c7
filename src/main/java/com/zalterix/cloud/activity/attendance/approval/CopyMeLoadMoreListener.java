/*
 * Bridges the refresh library's load-more event to CopyMeListActivity.handleLoadMore; the callback
 * carries no data, so only the activity captured by create is passed.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class CopyMeLoadMoreListener implements OnLoadMoreListener {
  private final CopyMeListActivity activity;

  private CopyMeLoadMoreListener(CopyMeListActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(CopyMeListActivity activity) {
    return new CopyMeLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    CopyMeListActivity.handleLoadMore(activity);
  }
}
