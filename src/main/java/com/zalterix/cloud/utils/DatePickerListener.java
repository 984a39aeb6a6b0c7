/*
 * Adapts a DatePickerDialog callback into one formatted string for a
 * DateUtils.OnStringSelectListener. The dialog's zero-based month becomes one-based, month and day
 * are zero-padded, and the parts are joined with the separator. With onlyYearAndMonth the day is
 * dropped.
 */
package com.zalterix.cloud.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Passes the picked date on as a string, with separator between year, month and day.
 */
final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final String separator;
    private final boolean onlyYearAndMonth;
    private final DateUtils.OnStringSelectListener onStringSelectListener;

    private DatePickerListener(String separator, boolean onlyYearAndMonth, DateUtils.OnStringSelectListener onStringSelectListener) {
        this.separator = separator;
        this.onlyYearAndMonth = onlyYearAndMonth;
        this.onStringSelectListener = onStringSelectListener;
    }

    public static DatePickerDialog.OnDateSetListener create(String separator, boolean onlyYearAndMonth, DateUtils.OnStringSelectListener onStringSelectListener) {
        return new DatePickerListener(separator, onlyYearAndMonth, onStringSelectListener);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Example: month 0, day 7 and separator "-" give the year + "-01-07"; with
        // onlyYearAndMonth the branch below replaces it with the year + "-01".
        String date = year + separator + DateUtils.padZero(month + 1) + separator
                + DateUtils.padZero(day);
        month++;
        if (onlyYearAndMonth) {
            date = year + separator + DateUtils.padZero(month);
        }
        onStringSelectListener.onStringSelected(date);
    }
}
