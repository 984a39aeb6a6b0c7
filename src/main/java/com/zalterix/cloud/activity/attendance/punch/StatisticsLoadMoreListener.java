/*
 * Load-more listener for the refresh library. Each loadMore callback goes to the static
 * onStatisticsLoadMore with the PunchCardStatisticsActivtity captured at creation, and no other
 * state is involved.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class StatisticsLoadMoreListener implements OnLoadMoreListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsLoadMoreListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    PunchCardStatisticsActivtity.onStatisticsLoadMore(activity);
  }
}
