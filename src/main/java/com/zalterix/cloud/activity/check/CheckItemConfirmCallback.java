package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Confirm button listener that passes the activity and its own ConfirmDialog to openUploadImages.
 * CheckItemDialogCallback uses submitWithoutUploads instead.
 */
final class CheckItemConfirmCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity arg$1;
    private final ConfirmDialog arg$2;

    private CheckItemConfirmCallback(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        this.arg$1 = checkItemActivity;
        this.arg$2 = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        return new CheckItemConfirmCallback(checkItemActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        CheckItemActivity.openUploadImages(this.arg$1, this.arg$2);
    }
}
