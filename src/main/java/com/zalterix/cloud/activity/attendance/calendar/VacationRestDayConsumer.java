/*
 * Sorts rest-day beans into two lists bound at creation: state 1 goes to availableDays, state 2 to
 * selectedDays, and any other state is skipped. Both branches parse restdate with the pattern
 * yyyy-MM-dd, set it on a Calendar, read the Date back and convert it to a CalendarDay before
 * appending.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Consumer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

 final class VacationRestDayConsumer implements Consumer {
    private final List<CalendarDay> availableDays;
    private final List<CalendarDay> selectedDays;

    private VacationRestDayConsumer(List<CalendarDay> availableDays, List<CalendarDay> selectedDays) {
        this.availableDays = availableDays;
        this.selectedDays = selectedDays;
    }

    public static Consumer create(List<CalendarDay> availableDays, List<CalendarDay> selectedDays) {
        return new VacationRestDayConsumer(availableDays, selectedDays);
    }

    @Override
    public void accept(Object o) {
        // Elements must be UserRestDayBean instances; anything else fails this cast with
        // ClassCastException.
        UserRestDayBean other = (UserRestDayBean) o;
        if (other.getState() == 1) {
            Date date = DateUtils.parseDate(other.getRestdate(), "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            CalendarDay day = CalendarDay.from(cal.getTime());
            availableDays.add(day);
        }else if (other.getState() == 2){
            Date date = DateUtils.parseDate(other.getRestdate(), "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            CalendarDay day = CalendarDay.from(cal.getTime());
            selectedDays.add(day);
        }
    }
}
