/*
 * Close image handler for PromptDialog, doing the same as cancel: dismiss only, with no call to
 * the confirm listener.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class PromptCloseListener implements View.OnClickListener {

    private final PromptDialog dialog;

    private PromptCloseListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PromptDialog dialog) {
        return new PromptCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
