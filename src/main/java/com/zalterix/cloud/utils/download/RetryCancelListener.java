/*
 * Click listener for the retry dialog's cancel button. It finishes the VersionDialogActivity
 * passed to create, which closes the activity after a failed download instead of trying again.
 */
package com.zalterix.cloud.utils.download;

import android.content.DialogInterface;

final class RetryCancelListener implements DialogInterface.OnClickListener {
    private final VersionDialogActivity activity;

    private RetryCancelListener(VersionDialogActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(VersionDialogActivity activity) {
        return new RetryCancelListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
