/*
 * Forwards each accepted manager statistics entry, cast to ManagerStatisticsBean, to
 * AttendanceDataFragment.onManagerSelected with the list held since create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

final class AttendanceManagerSelectListener implements Consumer {
  /**
   * Holds the list object given to create, not a copy, so later changes to that list reach the
   * fragment call.
   */
  private final List managerStatistics;

  private AttendanceManagerSelectListener(List managerStatistics) {
    this.managerStatistics = managerStatistics;
  }

  public static Consumer create(List managerStatistics) {
    return new AttendanceManagerSelectListener(managerStatistics);
  }

  @Override
  public void accept(Object p) {
    AttendanceDataFragment.onManagerSelected(managerStatistics, (AttendanceStatisticsBean.ManagerStatisticsBean) p);
  }
}
