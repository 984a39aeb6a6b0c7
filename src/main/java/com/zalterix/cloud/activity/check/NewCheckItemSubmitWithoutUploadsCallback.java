/*
 * Turns a ConfirmDialog button press into a static call on
 * NewCheckItemActivity.submitWithoutUploads. The activity and dialog are fixed when create runs,
 * and because both fields are final they cannot change afterwards.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity and its ConfirmDialog. The click hands both to
 * NewCheckItemActivity.submitWithoutUploads, not the confirm path.
 */
final class NewCheckItemSubmitWithoutUploadsCallback implements DialogButtonListener {
    private final NewCheckItemActivity activity;
    /**
     * This is handed on unchanged to submitWithoutUploads. The listener neither shows nor
     * dismisses it itself.
     */
    private final ConfirmDialog dialog;

    private NewCheckItemSubmitWithoutUploadsCallback(NewCheckItemActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity, ConfirmDialog dialog) {
        return new NewCheckItemSubmitWithoutUploadsCallback(activity, dialog);
    }

    @Override
    public void onClick() {
        NewCheckItemActivity.submitWithoutUploads(activity, dialog);
    }
}
