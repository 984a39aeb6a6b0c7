/*
 * Forwards each accepted manager, cast to ManagersBean, to AssessDataFragment.onManagerSelected
 * along with the managers list held since create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

import java.util.List;

final class AssessManagerSelectListener implements Consumer {
  /**
   * This is the same list object passed to create, not a copy.
   */
  private final List managers;

  private AssessManagerSelectListener(List managers) {
    this.managers = managers;
  }

  public static Consumer create(List managers) {
    return new AssessManagerSelectListener(managers);
  }

  @Override
  public void accept(Object p) {
    // A non-ManagersBean argument throws ClassCastException here.
    AssessDataFragment.onManagerSelected(managers, (PostionLevelScoreStatisticsBean.ManagersBean) p);
  }
}
