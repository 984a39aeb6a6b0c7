package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Holds only the dialog, with no activity reference. The button click goes to
 * DistributionImageActivity.dismissDialog with that dialog.
 */
final class DistributionImageDialogCallback implements DialogButtonListener {
    private final ConfirmDialog dialog;

    private DistributionImageDialogCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DistributionImageDialogCallback(dialog);
    }

    @Override
    public void onClick() {
        DistributionImageActivity.dismissDialog(dialog);
    }
}
