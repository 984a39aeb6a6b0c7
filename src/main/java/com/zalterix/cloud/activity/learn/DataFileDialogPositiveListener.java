/*
 * Passes a dialog's positive-button click to the activity's static onPositiveClick. It hands over
 * the captured activity, the dialog and the button identifier the framework reports.
 */
package com.zalterix.cloud.activity.learn;

import android.content.DialogInterface;

final class DataFileDialogPositiveListener implements DialogInterface.OnClickListener {

    private final DataFileActivity activity;

    private DataFileDialogPositiveListener(DataFileActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(DataFileActivity activity) {
        return new DataFileDialogPositiveListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataFileActivity.onPositiveClick(activity, dialog, which);
    }
}
