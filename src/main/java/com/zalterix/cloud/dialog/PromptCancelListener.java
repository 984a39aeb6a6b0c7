/*
 * Cancel button handler for PromptDialog; it dismisses without calling OnPromptConfirmListener, so
 * cancelling never counts as confirmation.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class PromptCancelListener implements View.OnClickListener {

    private final PromptDialog dialog;

    private PromptCancelListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PromptDialog dialog) {
        return new PromptCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
