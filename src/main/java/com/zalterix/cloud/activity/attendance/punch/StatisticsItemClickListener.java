/*
 * Item listener for PunchStatisticsAdapter. When a row is clicked, the adapter passes its
 * PunchStatisticsBean here, and the bean goes unchanged, with the activity captured at creation,
 * to onStatisticsItemClick.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.adapter.punch.PunchStatisticsAdapter;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

final class StatisticsItemClickListener implements PunchStatisticsAdapter.PunchStatisticsItemListener {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsItemClickListener(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  /**
   * Only way to build one, because the constructor is private. Each call returns a new listener.
   */
  public static PunchStatisticsAdapter.PunchStatisticsItemListener create(PunchCardStatisticsActivtity activity) {
    return new StatisticsItemClickListener(activity);
  }

  @Override
  public void onItemClick(PunchStatisticsBean bean) {
    PunchCardStatisticsActivtity.onStatisticsItemClick(activity, bean);
  }
}
