package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * Every load-more request from the list is forwarded to onLoadMore as it comes, without filtering
 * here.
 */
final class ApprovalListLoadMoreListener implements OnLoadMoreListener {
  private final ApprovalListActivity activity;

  private ApprovalListLoadMoreListener(ApprovalListActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(ApprovalListActivity activity) {
    return new ApprovalListLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    ApprovalListActivity.onLoadMore(activity);
  }
}
