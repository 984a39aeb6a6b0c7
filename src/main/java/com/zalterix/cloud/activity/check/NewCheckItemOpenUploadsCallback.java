package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener that forwards a click to NewCheckItemActivity.openUploadImages, passing the
 * activity and ConfirmDialog captured when create was called.
 */
final class NewCheckItemOpenUploadsCallback implements DialogButtonListener {
    private final NewCheckItemActivity activity;
    private final ConfirmDialog callback;

    private NewCheckItemOpenUploadsCallback(NewCheckItemActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity, ConfirmDialog callback) {
        return new NewCheckItemOpenUploadsCallback(activity, callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public void onClick() {
        NewCheckItemActivity.openUploadImages(this.activity, this.callback);
    }
}
