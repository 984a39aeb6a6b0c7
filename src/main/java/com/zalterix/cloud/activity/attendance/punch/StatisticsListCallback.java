/*
 * Stream consumer that casts each element to PunchStatisticsBean and passes it to the static
 * addStatistics along with the list captured at creation. It holds no activity reference.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

import java.util.List;

final class StatisticsListCallback implements com.annimon.stream.function.Consumer {
  private final List list;

  private StatisticsListCallback(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new StatisticsListCallback(list);
  }

  @Override
  public void accept(Object value) {
    PunchCardStatisticsActivtity.addStatistics(list, (PunchStatisticsBean) value);
  }
}
