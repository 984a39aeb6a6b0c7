package com.zalterix.cloud.picker;

import android.content.Context;

import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.dialog.YearMonthDialog;

/**
 * The year/month wheel under the name the punch record screen uses; months count from 0 both ways.
 */
public final class YearMonthPicker {

    private YearMonthPicker() {
    }

    public static void show(Context context, int year, int month, PickerDialogs.DateSelectCallback callback) {
        YearMonthDialog.show(context, year, month, callback);
    }
}
