/*
 * Stream consumer that casts each element to CalendarDay and passes it, with the JSONArray
 * captured at creation, to the static InterShopShiftActivity.collectCalendarDay.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.prolificinteractive.materialcalendarview.CalendarDay;

final class InterShopCalendarDayListener implements com.annimon.stream.function.Consumer {
  private final JSONArray array;

  private InterShopCalendarDayListener(JSONArray array) {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray array) {
    return new InterShopCalendarDayListener(array);
  }

  @Override
  public void accept(Object item) {
    // An element that is not a CalendarDay throws ClassCastException here.
    InterShopShiftActivity.collectCalendarDay(this.array, (CalendarDay) item);
  }
}
