/*
 * Forwards each accepted clerk, cast to ClerksBean, to AssessDataFragment.onClerkSelected together
 * with the clerk list captured by create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

import java.util.List;

final class AssessClerkSelectListener implements Consumer {
  private final List clerks;

  private AssessClerkSelectListener(List clerks) {
    this.clerks = clerks;
  }

  public static Consumer create(List clerks) {
    return new AssessClerkSelectListener(clerks);
  }

  @Override
  public void accept(Object p) {
    // Any argument of another type throws ClassCastException here, before the fragment is reached.
    AssessDataFragment.onClerkSelected(clerks, (PostionLevelScoreStatisticsBean.ClerksBean) p);
  }
}
