package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

import java.util.List;

/**
 * Holds no activity. Each PunchStatisticsBean goes, with the list fixed at creation, to the static
 * addStatistics.
 */
final class StatisticsListCallback implements com.a.a.a.h {
  private final List list;

  private StatisticsListCallback(List list) {
    this.list = list;
  }

  public static com.a.a.a.h create(List list) {
    return new StatisticsListCallback(list);
  }

  @Override
  public void a(Object value) {
    PunchCardStatisticsActivtity.addStatistics(list, (PunchStatisticsBean) value);
  }
}
