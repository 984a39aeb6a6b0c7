package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The year/month wheel for callers that count months from 0 both ways, as CalendarDay does.
 */
public final class YearMonthDialog {

    private YearMonthDialog() {
    }

    public static void show(Context context, int year, int month, PickerDialogs.DateSelectCallback callback) {
        PickerDialogs.showYearMonthPicker(context, year, month + 1, callback);
    }
}
