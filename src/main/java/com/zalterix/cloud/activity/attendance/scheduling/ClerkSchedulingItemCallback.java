package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

final class ClerkSchedulingItemCallback implements Consumer {
  private final ClerkSchedulingResultActivity activity;
  private final List list;

  private ClerkSchedulingItemCallback(ClerkSchedulingResultActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  public static Consumer create(ClerkSchedulingResultActivity activity, List list) {
    return new ClerkSchedulingItemCallback(activity, list);
  }

  @Override
  public void accept(Object item) {
    // The activity, the caller's own list and the cast item all go to onClerkSchedulingItem; an item that is
    // not a ClerkSchedueBean throws ClassCastException.
    ClerkSchedulingResultActivity.onClerkSchedulingItem(this.activity, this.list, (ClerkSchedueBean) item);
  }
}
