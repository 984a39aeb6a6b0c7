/*
 * Consumer for a stream of calendar days: each element is cast to CalendarDay and handed to
 * NoHolidayDateActivity.onDateSelected, together with the activity and a string fixed at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.prolificinteractive.materialcalendarview.CalendarDay;

final class NoHolidayDateSelectConsumer implements com.annimon.stream.function.Consumer {

  private final NoHolidayDateActivity activity;
  /**
   * Passed unchanged with every date, so all elements accepted by one instance share the same
   * value.
   */
  private final String text;

  private NoHolidayDateSelectConsumer(NoHolidayDateActivity noHolidayDateActivity, String str) {
    this.activity = noHolidayDateActivity;
    this.text = str;
  }

  public static com.annimon.stream.function.Consumer create(NoHolidayDateActivity noHolidayDateActivity, String str) {
    return new NoHolidayDateSelectConsumer(noHolidayDateActivity, str);
  }

  @Override
  public void accept(Object calendarDay) {
    // An element that is not a CalendarDay fails the cast with ClassCastException before the
    // handler runs.
    NoHolidayDateActivity.onDateSelected(this.activity, this.text, (CalendarDay) calendarDay);
  }
}
