/*
 * Confirm-button handler for MobileRebindDialog. It runs the optional callback first and only then
 * dismisses the dialog.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MobileRebindSureListener implements View.OnClickListener {
    private final MobileRebindDialog dialog;

    private MobileRebindSureListener(MobileRebindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileRebindDialog dialog) {
        return new MobileRebindSureListener(dialog);
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        // Dismisses even when no callback is set.
        dialog.dismiss();
    }
}
