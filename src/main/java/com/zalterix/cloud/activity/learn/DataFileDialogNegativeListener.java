/*
 * Passes a dialog's negative-button click to the activity's static onNegativeClick. It hands over
 * the captured activity, the dialog and the button identifier the framework reports.
 */
package com.zalterix.cloud.activity.learn;

import android.content.DialogInterface;

final class DataFileDialogNegativeListener implements DialogInterface.OnClickListener {

    private final DataFileActivity activity;

    private DataFileDialogNegativeListener(DataFileActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(DataFileActivity activity) {
        return new DataFileDialogNegativeListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataFileActivity.onNegativeClick(activity, dialog, which);
    }
}
