/*
 * Adapts a ConfirmDialog button into a static call to ProblemDescActivity.discardEdits. Both
 * references are final, so every click on the same listener reaches the same activity and dialog.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener. Each click calls ProblemDescActivity.discardEdits with the activity and
 * the ConfirmDialog captured at creation.
 */
final class ProblemDescDiscardAction implements DialogButtonListener {
    private final ProblemDescActivity activity;
    private final ConfirmDialog callback;

    private ProblemDescDiscardAction(ProblemDescActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * This is the only factory, since the constructor is private. Neither argument is checked for
     * null here.
     */
    public static DialogButtonListener create(ProblemDescActivity activity, ConfirmDialog callback) {
        return new ProblemDescDiscardAction(activity, callback);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        ProblemDescActivity.discardEdits(this.activity, this.callback);
    }
}
