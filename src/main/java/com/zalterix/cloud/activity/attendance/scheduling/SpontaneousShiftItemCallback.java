package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.h;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

final class SpontaneousShiftItemCallback implements h {
  private final List list;

  private SpontaneousShiftItemCallback(List list) {
    this.list = list;
  }

  public static h create(List list) {
    return new SpontaneousShiftItemCallback(list);
  }

  @Override
  public void a(Object item) {
    // The item must be a ClerkSchedueBean or null; any other type throws ClassCastException before
    // the activity is reached.
    SpontaneousShiftActivity.access$3800(this.list, (ClerkSchedueBean) item);
  }
}
