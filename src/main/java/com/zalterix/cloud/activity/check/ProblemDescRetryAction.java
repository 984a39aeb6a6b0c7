package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Holds only the dialog, with no activity. ProblemDescActivity.dismissDialog is called statically
 * with just that ConfirmDialog.
 */
final class ProblemDescRetryAction implements DialogButtonListener {
    private final ConfirmDialog callback;

    private ProblemDescRetryAction(ConfirmDialog callback) {
        this.callback = callback;
    }

    public static DialogButtonListener create(ConfirmDialog callback) {
        return new ProblemDescRetryAction(callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        ProblemDescActivity.dismissDialog(this.callback);
    }
}
