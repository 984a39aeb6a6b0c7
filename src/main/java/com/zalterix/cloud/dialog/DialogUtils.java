package com.zalterix.cloud.dialog;

import android.content.Context;

import com.zalterix.cloud.widget.dialog.ItemListDialog;

/**
 * Dialog helpers under the names the punch, check and schedule screens use.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static ItemListDialog showListDialog(Context context, String[] items, String title, PickerDialogs.ItemSelectCallback callback) {
        return PickerDialogs.showItemListDialog(context, items, title, callback);
    }

    public static void showSelectDialog(Context context, String[] items, String title, PickerDialogs.ItemSelectCallback callback) {
        PickerDialogs.showItemListDialog(context, items, title, callback);
    }

    /**
     * month is 1 to 12, and the chosen month comes back as 1 to 12.
     */
    public static void showYearMonthDialog(Context context, int year, int month, PickerDialogs.DateSelectCallback callback) {
        MonthPickerDialog.show(context, year, month, callback);
    }
}
