package com.zalterix.cloud.frgment.home.data;

import com.a.a.a.h;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

import java.util.List;

/**
 * Holds only the manager list, stored as given, for the static AssessFragment.handleManager.
 */
final class AssessManagerCallback implements h {
  private final List managerList;

  private AssessManagerCallback(List managerList) {
    this.managerList = managerList;
  }

  public static h create(List managerList) {
    return new AssessManagerCallback(managerList);
  }

  @Override
  public void a(Object item) {
    // An item that is not a ManagersBean throws ClassCastException.
    AssessFragment.handleManager(managerList, (PostionLevelScoreStatisticsBean.ManagersBean) item);
  }
}
