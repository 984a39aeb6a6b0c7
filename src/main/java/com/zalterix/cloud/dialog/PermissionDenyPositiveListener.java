/*
 * Confirm handler for the permission-denied alert: it holds the Rationale from the permission
 * request and calls resume() on it, so the request continues after the user agrees.
 */
package com.zalterix.cloud.dialog;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Rationale;

final class PermissionDenyPositiveListener implements DialogInterface.OnClickListener {

    private final Rationale request;

    private PermissionDenyPositiveListener(Rationale request) {
        this.request = request;
    }

    public static DialogInterface.OnClickListener create(Rationale request) {
        return new PermissionDenyPositiveListener(request);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.resume();
    }
}
