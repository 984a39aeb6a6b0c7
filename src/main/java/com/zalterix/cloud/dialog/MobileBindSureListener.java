/*
 * Confirm handler for MobileBindDialog: it notifies the dialog's OnBindListener when one is set,
 * then dismisses in either case, so the callback runs while the dialog is still showing.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MobileBindSureListener implements View.OnClickListener {

    private final MobileBindDialog dialog;

    private MobileBindSureListener(MobileBindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog dialog) {
        return new MobileBindSureListener(dialog);
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onBind();
        }
        dialog.dismiss();
    }
}
