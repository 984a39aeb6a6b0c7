/*
 * Stream consumer that casts each element to AttendaceDateBean and hands it to the static
 * onDateLoaded with the list captured at creation. It keeps no activity reference.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendaceDateBean;

import java.util.List;

final class StorePunchDateCallback implements com.annimon.stream.function.Consumer {
  private final List list;

  private StorePunchDateCallback(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new StorePunchDateCallback(list);
  }

  @Override
  public void accept(Object value) {
    StorePunchRecordActivtiy.onDateLoaded(list, (AttendaceDateBean) value);
  }
}
