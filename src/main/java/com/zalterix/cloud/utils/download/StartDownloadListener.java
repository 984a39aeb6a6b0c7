/*
 * Click listener for the confirm dialog's positive button. It calls startDownload on the
 * VersionDialogActivity given to create, which begins the APK download and its progress reporting.
 */
package com.zalterix.cloud.utils.download;

import android.content.DialogInterface;

final class StartDownloadListener implements DialogInterface.OnClickListener {
    private final VersionDialogActivity activity;

    private StartDownloadListener(VersionDialogActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(VersionDialogActivity activity) {
        return new StartDownloadListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startDownload();
    }
}
