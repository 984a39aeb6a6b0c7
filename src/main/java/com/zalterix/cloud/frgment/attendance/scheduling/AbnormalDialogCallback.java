/*
 * Dialog button callback that passes the ConfirmDialog captured at creation to the static
 * AbnormalFragment.onDialogAction when the button is pressed. No fragment is held here, so the
 * handler receives only the dialog.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

final class AbnormalDialogCallback implements DialogButtonListener {

    private final ConfirmDialog dialog;

    private AbnormalDialogCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new AbnormalDialogCallback(dialog);
    }

    @Override
    public void onClick() {
        AbnormalFragment.onDialogAction(this.dialog);
    }
}
