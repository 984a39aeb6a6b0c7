package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener. Each click calls NewCheckItemActivity.leaveStore, not relocate, on
 * the activity given to create.
 */
final class NewCheckItemLeaveStoreAction implements DialogButtonListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemLeaveStoreAction(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity) {
        return new NewCheckItemLeaveStoreAction(activity);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        NewCheckItemActivity.leaveStore(this.activity);
    }
}
