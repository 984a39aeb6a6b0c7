/*
 * Stream consumer bound to one caller-supplied list, through which work items reach
 * NSchedulingActivity.addItem.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

/**
 * Hands each item, with the list captured at creation, to NSchedulingActivity.addItem.
 */
final class WorkitemsConsumer implements com.annimon.stream.function.Consumer {

  /**
   * Stored by reference, so each accepted item reaches the same list instance.
   */
  private final List list;

  private WorkitemsConsumer(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new WorkitemsConsumer(list);
  }

  @Override
  public void accept(Object item) {
    // An element that is not a WorkitemsBean fails the cast with ClassCastException.
    NSchedulingActivity.addItem(this.list, (WorkitemsBean) item);
  }
}
