package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Holds just the ConfirmDialog; pressing the button passes only that dialog to dismissDialog, never
 * the activity.
 */
final class CheckItemDismissCallback implements BaseDialog.DialogButtonListener {
    private final ConfirmDialog dialog;

    private CheckItemDismissCallback(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(ConfirmDialog confirmDialog) {
        return new CheckItemDismissCallback(confirmDialog);
    }

    @Override
    public void onClick() {
        CheckItemActivity.dismissDialog(this.dialog);
    }
}
