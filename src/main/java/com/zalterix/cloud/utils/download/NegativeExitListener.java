/*
 * Click listener for the confirm dialog's cancel button. It finishes the VersionDialogActivity it
 * was created with, which ends the flow without starting a download.
 */
package com.zalterix.cloud.utils.download;

import android.content.DialogInterface;

final class NegativeExitListener implements DialogInterface.OnClickListener {
    private final VersionDialogActivity activity;

    private NegativeExitListener(VersionDialogActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(VersionDialogActivity activity) {
        return new NegativeExitListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
