/*
 * Confirm handler for the permission-failed alert that sends the user to this app's details page
 * in system settings. It starts that page for a result, so the activity receives requestCode when
 * the user comes back.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class PermissionSettingsListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final int requestCode;

    private PermissionSettingsListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static DialogInterface.OnClickListener create(Activity activity, int requestCode) {
        return new PermissionSettingsListener(activity, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from this app's package name selects which app's details screen
        // opens.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

}
