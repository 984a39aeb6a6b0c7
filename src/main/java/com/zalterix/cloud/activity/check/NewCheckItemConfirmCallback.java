/*
 * Routes the no-argument confirm button callback to NewCheckItemActivity.openUploadImages and
 * passes it the bound activity and dialog.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity and its ConfirmDialog. The confirm click hands both to
 * NewCheckItemActivity.openUploadImages.
 */
final class NewCheckItemConfirmCallback implements DialogButtonListener {
    private final NewCheckItemActivity activity;
    private final ConfirmDialog dialog;

    private NewCheckItemConfirmCallback(NewCheckItemActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity, ConfirmDialog dialog) {
        return new NewCheckItemConfirmCallback(activity, dialog);
    }

    @Override
    public void onClick() {
        // The dialog is handed over untouched; this listener does not dismiss it, so
        // openUploadImages decides what happens to it.
        NewCheckItemActivity.openUploadImages(activity, dialog);
    }
}
