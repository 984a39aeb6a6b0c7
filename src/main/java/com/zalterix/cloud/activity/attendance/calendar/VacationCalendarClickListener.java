/*
 * Click handler for the vacation calendar's header text. It opens the year-month picker at the
 * activity's shown year and 1-based month and routes the choice to VacationDatePickedListener,
 * which moves the calendar.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

import com.zalterix.cloud.dialog.PickerDialogs;

 final class VacationCalendarClickListener implements View.OnClickListener {
    private final VacationCalendarActivtiy activity;

    private VacationCalendarClickListener(VacationCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VacationCalendarActivtiy activity) {
        return new VacationCalendarClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PickerDialogs
            .showYearMonthPicker(activity, activity.year, activity.month,
                VacationDatePickedListener.create(activity));
    }
}
