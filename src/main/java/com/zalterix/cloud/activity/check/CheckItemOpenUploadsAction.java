package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener for CheckItemActivity. Each click calls openUploadImages with the
 * activity and the ConfirmDialog captured at creation.
 */
final class CheckItemOpenUploadsAction implements DialogButtonListener {
    private final CheckItemActivity activity;
    private final ConfirmDialog callback;

    private CheckItemOpenUploadsAction(CheckItemActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(CheckItemActivity activity, ConfirmDialog callback) {
        return new CheckItemOpenUploadsAction(activity, callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        CheckItemActivity.openUploadImages(this.activity, this.callback);
    }
}
