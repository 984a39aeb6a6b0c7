package com.zalterix.cloud.frgment.home.data;

import com.a.a.a.h;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

/**
 * Holds only the statistics list, stored as given and not copied.
 */
final class AttendanceManagerCallback implements h {
  private final List statisticsList;

  private AttendanceManagerCallback(List statisticsList) {
    this.statisticsList = statisticsList;
  }

  public static h create(List statisticsList) {
    return new AttendanceManagerCallback(statisticsList);
  }

  @Override
  public void a(Object item) {
    // An item that is not a ManagerStatisticsBean throws ClassCastException.
    AttendanceFragment.handleManager(statisticsList, (AttendanceStatisticsBean.ManagerStatisticsBean) item);
  }
}
