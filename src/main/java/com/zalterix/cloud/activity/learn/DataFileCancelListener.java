/*
 * Passes a dialog's cancel event to the activity's static onCancel, along with the activity
 * captured at creation and the dialog that was cancelled.
 */
package com.zalterix.cloud.activity.learn;

import android.content.DialogInterface;

final class DataFileCancelListener implements DialogInterface.OnCancelListener {

    private final DataFileActivity activity;

    private DataFileCancelListener(DataFileActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(DataFileActivity activity) {
        return new DataFileCancelListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DataFileActivity.onCancel(activity, dialog);
    }
}
