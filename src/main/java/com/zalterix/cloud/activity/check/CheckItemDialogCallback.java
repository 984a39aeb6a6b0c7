package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog button listener that carries the dialog itself, so submitWithoutUploads receives the pressed
 * ConfirmDialog along with the CheckItemActivity.
 */
final class CheckItemDialogCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity arg$1;
    private final ConfirmDialog arg$2;

    private CheckItemDialogCallback(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        this.arg$1 = checkItemActivity;
        this.arg$2 = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        return new CheckItemDialogCallback(checkItemActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        CheckItemActivity.submitWithoutUploads(this.arg$1, this.arg$2);
    }
}
