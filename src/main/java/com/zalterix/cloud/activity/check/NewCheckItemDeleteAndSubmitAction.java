/*
 * Defers a batch submit until a dialog button is pressed: the activity, its confirm dialog and a
 * list are captured at creation.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

import java.util.List;

/**
 * "Delete and submit" button listener; hands the activity, the dialog and the list to
 * NewCheckItemActivity.submitBatch.
 */
final class NewCheckItemDeleteAndSubmitAction implements DialogButtonListener {
    private final NewCheckItemActivity activity;
    private final ConfirmDialog callback;
    /**
     * The list is held by reference, not copied, so changes made to it before the click are what
     * submitBatch receives.
     */
    private final List list;

    private NewCheckItemDeleteAndSubmitAction(NewCheckItemActivity activity, ConfirmDialog callback, List list) {
        this.activity = activity;
        this.callback = callback;
        this.list = list;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity, ConfirmDialog callback, List list) {
        return new NewCheckItemDeleteAndSubmitAction(activity, callback, list);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        // Every click makes the same call with the same three captured objects.
        NewCheckItemActivity.submitBatch(this.activity, this.callback, this.list);
    }
}
