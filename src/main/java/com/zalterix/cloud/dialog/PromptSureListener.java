/*
 * Confirm handler for PromptDialog: it only calls the dialog's OnPromptConfirmListener and does
 * not dismiss the dialog itself. The listener must be set first.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class PromptSureListener implements View.OnClickListener {

    private final PromptDialog dialog;

    private PromptSureListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PromptDialog dialog) {
        return new PromptSureListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onConfirm();
    }
}
