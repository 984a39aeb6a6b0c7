package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Holds only the dialog, with no activity. ProblemDescActivity.dismissDialog is called statically
 * with just that ConfirmDialog.
 */
final class ProblemDescCancelAction implements DialogButtonListener {
    private final ConfirmDialog callback;

    private ProblemDescCancelAction(ConfirmDialog callback) {
        this.callback = callback;
    }

    public static DialogButtonListener create(ConfirmDialog callback) {
        return new ProblemDescCancelAction(callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        ProblemDescActivity.dismissDialog(this.callback);
    }
}
