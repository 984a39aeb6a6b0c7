/*
 * Serves as a Stream Consumer that casts each element to a ManagerStatisticsBean and hands it,
 * with one statistics list fixed at creation, to the static AttendanceFragment.handleManager.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

final class AttendanceManagerCallback implements Consumer {
  private final List statisticsList;

  private AttendanceManagerCallback(List statisticsList) {
    // The list is stored by reference, not copied, so handleManager receives the caller's own
    // list.
    this.statisticsList = statisticsList;
  }

  public static Consumer create(List statisticsList) {
    return new AttendanceManagerCallback(statisticsList);
  }

  @Override
  public void accept(Object item) {
    AttendanceFragment.handleManager(statisticsList, (AttendanceStatisticsBean.ManagerStatisticsBean) item);
  }
}
