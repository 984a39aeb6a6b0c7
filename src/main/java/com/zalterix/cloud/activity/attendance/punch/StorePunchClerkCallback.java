package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;

import java.util.List;

/**
 * The type string and item list are fixed at creation. Both are passed with every
 * AttendanceClerkBean to onClerkLoaded.
 */
final class StorePunchClerkCallback implements com.a.a.a.h {
  private final String type;

  private final List items;

  private StorePunchClerkCallback(String type, List items) {
    this.type = type;
    this.items = items;
  }

  public static com.a.a.a.h create(String type, List items) {
    return new StorePunchClerkCallback(type, items);
  }

  @Override
  public void a(Object value) {
    StorePunchRecordActivtiy.onClerkLoaded(type, items, (AttendanceClerkBean) value);
  }
}
