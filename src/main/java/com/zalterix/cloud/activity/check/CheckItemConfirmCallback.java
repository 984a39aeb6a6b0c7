/*
 * Connects a ConfirmDialog button to a static method on CheckItemActivity. The private constructor
 * means instances come only from create, which fixes the activity and dialog pair once.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Confirm button listener that passes the activity and its own ConfirmDialog to openUploadImages.
 * CheckItemSubmitWithoutUploadsCallback uses submitWithoutUploads instead.
 */
final class CheckItemConfirmCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity activity;
    private final ConfirmDialog dialog;

    private CheckItemConfirmCallback(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        this.activity = checkItemActivity;
        this.dialog = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        return new CheckItemConfirmCallback(checkItemActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        // The dialog passed on is the one captured at creation, not whichever dialog the activity
        // shows when the button is pressed.
        CheckItemActivity.openUploadImages(this.activity, this.dialog);
    }
}
