/*
 * Stream consumer that casts each element to LeaveShiftsBean and passes it, with the List captured
 * at creation, to the static LeaveShiftsActivtiy.collectShift.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

final class LeaveShiftsTransferConsumer implements com.annimon.stream.function.Consumer {
  private final List list;

  private LeaveShiftsTransferConsumer(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new LeaveShiftsTransferConsumer(list);
  }

  @Override
  public void accept(Object item) {
    // An element that is not a LeaveShiftsBean throws ClassCastException here.
    LeaveShiftsActivtiy.collectShift(this.list, (LeaveShiftsBean) item);
  }
}
