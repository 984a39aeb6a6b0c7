package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The month list dialog under the name the home data screens use, and the year/month wheel for
 * callers that count months from 1 both ways.
 */
public class MonthPickerDialog extends MonthSelectDialog {

    public MonthPickerDialog(Context context, String month) {
        super(context, month);
    }

    /**
     * month is 1 to 12, and the chosen month comes back as 1 to 12 with day 1.
     */
    public static void show(Context context, int year, int month, PickerDialogs.DateSelectCallback callback) {
        PickerDialogs.showYearMonthPicker(context, year, month,
                (pickedYear, pickedMonth, day) -> callback.onDateSelected(pickedYear, pickedMonth + 1, day));
    }
}
