/*
 * Captures a CheckItemActivity and a ConfirmDialog at creation, then calls the static
 * submitWithoutUploads with the pair each time the dialog button is pressed.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog button listener that carries the dialog itself, so submitWithoutUploads receives the pressed
 * ConfirmDialog along with the CheckItemActivity.
 */
final class CheckItemSubmitWithoutUploadsCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity activity;
    /**
     * Fixed to the dialog given to create for this callback's lifetime; it is not looked up again
     * when the button is pressed.
     */
    private final ConfirmDialog dialog;

    private CheckItemSubmitWithoutUploadsCallback(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        this.activity = checkItemActivity;
        this.dialog = confirmDialog;
    }

    /**
     * Because the dialog is a parameter, it has to be built before this callback; passing null
     * stores null, and submitWithoutUploads then receives null.
     */
    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity, ConfirmDialog confirmDialog) {
        return new CheckItemSubmitWithoutUploadsCallback(checkItemActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        // Each press calls submitWithoutUploads again; nothing here prevents a second submit from
        // a repeated press.
        CheckItemActivity.submitWithoutUploads(this.activity, this.dialog);
    }
}
