/*
 * A Consumer that passes each streamed LeaveShiftsBean, with the list captured at create, to
 * SuccessionRuleActivtiy.addSourceShift; it holds no activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

final class SuccessionRuleLeaveCallback implements Consumer {
  private final List list;

  private SuccessionRuleLeaveCallback(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SuccessionRuleLeaveCallback(list);
  }

  @Override
  public void accept(Object item) {
    // The caller's list instance is used, not a copy, and other item types throw
    // ClassCastException.
    SuccessionRuleActivtiy.addSourceShift(this.list, (LeaveShiftsBean) item);
  }
}
