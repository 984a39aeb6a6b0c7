package com.zalterix.cloud.dialog;

import android.content.DialogInterface;

import com.yanzhenjie.permission.h;

final class PermissionDenyPositiveListener implements DialogInterface.OnClickListener {

    private final h request;

    private PermissionDenyPositiveListener(h request) {
        this.request = request;
    }

    public static DialogInterface.OnClickListener create(h request) {
        return new PermissionDenyPositiveListener(request);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No explicit dismiss is needed here. AlertDialog buttons close the dialog after their
        // listener returns.
        request.d();
    }
}
