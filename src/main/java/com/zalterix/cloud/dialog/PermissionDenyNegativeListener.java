/*
 * Stateless cancel handler for the permission-denied alert, so one shared instance can serve every
 * such dialog; it just dismisses the dialog it is given without resuming the request.
 */
package com.zalterix.cloud.dialog;

import android.content.DialogInterface;

final class PermissionDenyNegativeListener implements DialogInterface.OnClickListener {

    private static final PermissionDenyNegativeListener instance = new PermissionDenyNegativeListener();

    private PermissionDenyNegativeListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
