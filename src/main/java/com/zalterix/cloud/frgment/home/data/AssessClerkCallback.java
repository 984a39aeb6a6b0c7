/*
 * Serves as a Stream Consumer that casts each element to a ClerksBean and hands it, with one clerk
 * list fixed at creation, to the static AssessFragment.handleClerk.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;

import java.util.List;

final class AssessClerkCallback implements Consumer {
  private final List clerkList;

  private AssessClerkCallback(List clerkList) {
    this.clerkList = clerkList;
  }

  public static Consumer create(List clerkList) {
    return new AssessClerkCallback(clerkList);
  }

  @Override
  public void accept(Object item) {
    // A null item is cast and passed through; any other type throws ClassCastException.
    AssessFragment.handleClerk(clerkList, (PostionLevelScoreStatisticsBean.ClerksBean) item);
  }
}
