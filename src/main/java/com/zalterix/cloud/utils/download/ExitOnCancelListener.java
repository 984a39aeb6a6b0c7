/*
 * Cancel listener that finishes the given VersionDialogActivity when a dialog is cancelled. The
 * activity attaches it to its downloading dialog, and instances come only from create because the
 * constructor is private.
 */
package com.zalterix.cloud.utils.download;

import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    private final VersionDialogActivity activity;

    private ExitOnCancelListener(VersionDialogActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(VersionDialogActivity activity) {
        return new ExitOnCancelListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
