/*
 * Stream consumer that turns rest-day beans into CalendarDay entries in the list bound at
 * creation. Only beans with state 1 are added; any other state is ignored. Each restdate string is
 * parsed with the pattern yyyy-MM-dd, passed through a Calendar, converted to a CalendarDay and
 * appended, so duplicates stay in the list.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Consumer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.bean.attendance.scheduling.UserRestDayBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

 final class TuneOffRestDayConsumer implements Consumer {
    private final List<CalendarDay> dates;

    private TuneOffRestDayConsumer(List<CalendarDay> dates) {
        this.dates = dates;
    }

    public static Consumer create(List<CalendarDay> dates) {
        return new TuneOffRestDayConsumer(dates);
    }

    @Override
    public void accept(Object o) {
        UserRestDayBean other = (UserRestDayBean) o;
        if (other.getState() == 1) {
            Date date = DateUtils.parseDate(other.getRestdate(), "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            CalendarDay day = CalendarDay.from(cal.getTime());
            dates.add(day);
        }
    }
}
