package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

/**
 * Dialog button listener. Each click calls NewCheckItemActivity.relocate on the activity given
 * to create; it takes no dialog reference.
 */
final class NewCheckItemRelocateAction implements DialogButtonListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemRelocateAction(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static DialogButtonListener create(NewCheckItemActivity activity) {
        return new NewCheckItemRelocateAction(activity);
    }

    @Override // com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener
    public final void onClick() {
        NewCheckItemActivity.relocate(this.activity);
    }
}
