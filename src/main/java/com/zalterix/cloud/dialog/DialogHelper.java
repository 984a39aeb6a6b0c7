package com.zalterix.cloud.dialog;

import android.content.Context;

import java.util.List;

/**
 * Dialog helpers under the names the calendar screens use.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * month is 1 to 12; the chosen month comes back as 0 to 11 with day 1.
     */
    public static void showDatePicker(Context context, int year, int month, PickerDialogs.DateSelectCallback callback) {
        PickerDialogs.showYearMonthPicker(context, year, month, callback);
    }

    public static void showListDialog(Context context, String[] items, String title, PickerDialogs.ItemSelectCallback callback) {
        PickerDialogs.showItemListDialog(context, items, title, callback);
    }

    public static void showTimePicker(Context context, List<String> hours, List<String> minutes, PickerDialogs.TimeSelectCallback callback) {
        PickerDialogs.showTimePicker(context, hours, minutes, callback);
    }
}
