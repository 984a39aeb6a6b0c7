/*
 * Answers the refresh library's load-more request by calling
 * EnvaluationDetailActivity.loadMoreData; loadMore takes no arguments and this class keeps no
 * state, so any paging state is the activity's.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class EnvaluationDetailLoadMoreListener implements OnLoadMoreListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailLoadMoreListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    activity.loadMoreData();
  }
}
