/*
 * A Consumer that hands each streamed ClerkSchedueBean and a captured list to
 * SpontaneousShiftActivity.addShiftHours; it holds only the list, not an activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

final class SpontaneousShiftHoursCallback implements Consumer {
  private final List list;

  private SpontaneousShiftHoursCallback(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SpontaneousShiftHoursCallback(list);
  }

  @Override
  public void accept(Object item) {
    // The caller's list instance is passed, not a copy, and an item that is not a ClerkSchedueBean
    // throws ClassCastException.
    SpontaneousShiftActivity.addShiftHours(this.list, (ClerkSchedueBean) item);
  }
}
