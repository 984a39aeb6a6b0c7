/*
 * Turns a prompt dialog's confirm callback into a call to the activity's static onConfirm. It
 * passes along the activity, the text and the dialog that were captured when the listener was
 * created.
 */
package com.zalterix.cloud.activity.learn;

import com.zalterix.cloud.dialog.PromptDialog;

final class DataFileActionListener implements PromptDialog.OnPromptConfirmListener {

    private final DataFileActivity activity;
    private final String text;
    private final PromptDialog dialog;

    private DataFileActionListener(DataFileActivity activity, String text, PromptDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so this factory is the only way to build one. It returns the
     * interface type.
     */
    public static PromptDialog.OnPromptConfirmListener create(DataFileActivity activity, String text, PromptDialog dialog) {
        return new DataFileActionListener(activity, text, dialog);
    }

    @Override
    public void onConfirm() {
        DataFileActivity.onConfirm(activity, text, dialog);
    }
}
