/*
 * SwipeRefreshLayout listener that forwards each pull-to-refresh to the static
 * onStatisticsRefresh, passing the PunchCardStatisticsActivtity captured at creation. Instances
 * are made only through create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.support.v4.widget.SwipeRefreshLayout;

final class StatisticsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsRefreshListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    PunchCardStatisticsActivtity.onStatisticsRefresh(activity);
  }
}
