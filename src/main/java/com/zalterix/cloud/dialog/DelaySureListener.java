/*
 * Click listener for DelayAppDialog's confirm button. It forwards to confirmDate, which checks the
 * text, dismisses the dialog and tells the listener.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class DelaySureListener implements View.OnClickListener {

    private final DelayAppDialog dialog;

    private DelaySureListener(DelayAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DelayAppDialog dialog) {
        return new DelaySureListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.confirmDate();
    }
}
