package com.zalterix.cloud.activity.me;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * Load-more callback from the refresh library that forwards to
 * TrainExamMessageActivity.loadMore for that activity.
 */
final class TrainExamMessageLoadMoreListener implements OnLoadMoreListener {
  private final TrainExamMessageActivity activity;

  private TrainExamMessageLoadMoreListener(TrainExamMessageActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(TrainExamMessageActivity activity) {
    return new TrainExamMessageLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    activity.loadMore();
  }
}
