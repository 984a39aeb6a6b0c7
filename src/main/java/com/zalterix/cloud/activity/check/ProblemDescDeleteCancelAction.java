package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Cancel button of the full-score prompt (which would delete the problem images); only dismisses it.
 */
final class ProblemDescDeleteCancelAction implements DialogButtonListener {
    private final ConfirmDialog callback;

    private ProblemDescDeleteCancelAction(ConfirmDialog callback) {
        this.callback = callback;
    }

    public static DialogButtonListener create(ConfirmDialog callback) {
        return new ProblemDescDeleteCancelAction(callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        ProblemDescActivity.dismissDialog(this.callback);
    }
}
