package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Holds only the dialog, with no activity reference. The cancel click calls
 * NewCheckItemActivity.dismissDialog with that dialog.
 */
final class NewCheckItemCancelCallback implements DialogButtonListener {
    private final ConfirmDialog dialog;

    private NewCheckItemCancelCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new NewCheckItemCancelCallback(dialog);
    }

    @Override
    public void onClick() {
        NewCheckItemActivity.dismissDialog(dialog);
    }
}
