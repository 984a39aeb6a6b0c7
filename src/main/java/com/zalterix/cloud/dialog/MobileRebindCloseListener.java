/*
 * Supplies the close icon of MobileRebindDialog with a listener from create. The listener keeps
 * just the dialog to dismiss.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

/**
 * Close-icon handler; dismisses without calling the callback.
 */
final class MobileRebindCloseListener implements View.OnClickListener {
    private final MobileRebindDialog dialog;

    private MobileRebindCloseListener(MobileRebindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileRebindDialog dialog) {
        return new MobileRebindCloseListener(dialog);
    }

    @Override
    public void onClick(View view) {
        // Nothing else happens on close, so onConfirm is not reached.
        dialog.dismiss();
    }
}
