/*
 * Serves as a Stream Consumer that casts each element to a ManagersBean and hands it, with one
 * manager list fixed at creation, to the static AssessFragment.handleManager.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

import java.util.List;

final class AssessManagerCallback implements Consumer {
  private final List managerList;

  private AssessManagerCallback(List managerList) {
    this.managerList = managerList;
  }

  public static Consumer create(List managerList) {
    return new AssessManagerCallback(managerList);
  }

  @Override
  public void accept(Object item) {
    // The raw Object is cast here; any other element type throws ClassCastException.
    AssessFragment.handleManager(managerList, (PostionLevelScoreStatisticsBean.ManagersBean) item);
  }
}
