/*
 * Turns a dialog button click into a call to NewCheckItemActivity.viewUnassignedImages. The
 * constructor is private, so instances come only from create, which fixes the activity and dialog
 * for the listener's whole life.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener. Each click calls NewCheckItemActivity.viewUnassignedImages with the activity and
 * the ConfirmDialog captured at creation.
 */
final class NewCheckItemViewUnassignedAction implements DialogButtonListener {
    private final NewCheckItemActivity activity;
    /**
     * Despite the name, this holds the ConfirmDialog the button was built for. onClick only passes
     * it on as is and does nothing with it itself.
     */
    private final ConfirmDialog callback;

    private NewCheckItemViewUnassignedAction(NewCheckItemActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity, ConfirmDialog callback) {
        return new NewCheckItemViewUnassignedAction(activity, callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        NewCheckItemActivity.viewUnassignedImages(this.activity, this.callback);
    }
}
