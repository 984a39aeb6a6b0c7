/*
 * Stream consumer that casts each element to AttendanceClerkBean and passes it to the static
 * onClerkLoaded, together with the type string and list fixed at creation. No activity is
 * captured.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

import java.util.List;

final class StorePunchClerkCallback implements com.annimon.stream.function.Consumer {
  private final String type;

  private final List items;

  private StorePunchClerkCallback(String type, List items) {
    this.type = type;
    this.items = items;
  }

  public static com.annimon.stream.function.Consumer create(String type, List items) {
    return new StorePunchClerkCallback(type, items);
  }

  @Override
  public void accept(Object value) {
    StorePunchRecordActivtiy.onClerkLoaded(type, items, (AttendanceClerkBean) value);
  }
}
