/*
 * Turns the no-argument dialog button callback into a call to
 * DistributionImageActivity.onConfirmAssign, which needs the item and the dialog as well as the
 * activity.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity, the CheckItemBean and the dialog when the dialog is built. The button
 * click passes all three to DistributionImageActivity.onConfirmAssign.
 */
final class DistributionImageConfirmCallback implements DialogButtonListener {
    private final DistributionImageActivity activity;
    private final CheckItemBean bean;
    private final ConfirmDialog dialog;

    private DistributionImageConfirmCallback(DistributionImageActivity activity, CheckItemBean bean, ConfirmDialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    public static DialogButtonListener create(DistributionImageActivity activity, CheckItemBean bean, ConfirmDialog dialog) {
        return new DistributionImageConfirmCallback(activity, bean, dialog);
    }

    @Override
    public void onClick() {
        // onClick takes no arguments, so the bean and the dialog are fixed when the listener is
        // made; the listener itself never dismisses the dialog.
        DistributionImageActivity.onConfirmAssign(activity, bean, dialog);
    }
}
