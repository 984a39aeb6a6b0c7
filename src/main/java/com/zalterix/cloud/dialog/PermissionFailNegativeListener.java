/*
 * Stateless cancel handler for the permission-failed alert; one shared instance is enough because
 * it only dismisses the dialog passed to each click.
 */
package com.zalterix.cloud.dialog;

import android.content.DialogInterface;

final class PermissionFailNegativeListener implements DialogInterface.OnClickListener {

    private static final PermissionFailNegativeListener instance = new PermissionFailNegativeListener();

    private PermissionFailNegativeListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
