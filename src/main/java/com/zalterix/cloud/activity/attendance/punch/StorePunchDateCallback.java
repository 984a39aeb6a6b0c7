package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendaceDateBean;

import java.util.List;

/**
 * Each AttendaceDateBean goes, with the list fixed at creation, to the static onDateLoaded.
 */
final class StorePunchDateCallback implements com.a.a.a.h {
  private final List list;

  private StorePunchDateCallback(List list) {
    this.list = list;
  }

  public static com.a.a.a.h create(List list) {
    return new StorePunchDateCallback(list);
  }

  @Override
  public void a(Object value) {
    StorePunchRecordActivtiy.onDateLoaded(list, (AttendaceDateBean) value);
  }
}
