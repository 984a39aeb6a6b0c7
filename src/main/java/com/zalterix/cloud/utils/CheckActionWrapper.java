/*
 * Dialog button listener bound to one ConfirmDialog; each click passes that same dialog to
 * CommonUtils.dismissDialog.
 */
package com.zalterix.cloud.utils;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

final class CheckActionWrapper implements DialogButtonListener {

    private final ConfirmDialog task;

    private CheckActionWrapper(ConfirmDialog task) {
        this.task = task;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new CheckActionWrapper(dialog);
    }

    @Override
    public void onClick() {
        CommonUtils.dismissDialog(task);
    }
}
