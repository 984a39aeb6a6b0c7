package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The postpone dialog under the name the transfer and resignation screens use: a title, the old
 * date with its label, and the label of the new date to choose.
 */
public class DelayDateDialog extends DelayAppDialog {

    public DelayDateDialog(Context context, String title, String oldLabel, String oldDate, String newLabel) {
        super(context, title, oldLabel, oldDate, newLabel);
    }

    public void setOnDateSelectedListener(DateSelectListener listener) {
        setListener(listener);
    }
}
