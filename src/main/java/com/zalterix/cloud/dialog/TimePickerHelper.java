package com.zalterix.cloud.dialog;

import android.content.Context;

import java.util.List;

/**
 * The hour/minute wheel under the name the overtime screen uses.
 */
public final class TimePickerHelper {

    private TimePickerHelper() {
    }

    public static void show(Context context, List<String> hours, List<String> minutes, PickerDialogs.TimeSelectCallback callback) {
        PickerDialogs.showTimePicker(context, hours, minutes, callback);
    }
}
