package com.zalterix.cloud.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback that forwards to TrainExamMessageActivity.onRefresh and
 * keeps a strong reference to the activity.
 */
final class TrainExamMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final TrainExamMessageActivity activity;

  private TrainExamMessageRefreshListener(TrainExamMessageActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(TrainExamMessageActivity activity) {
    return new TrainExamMessageRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.onRefresh();
  }
}
