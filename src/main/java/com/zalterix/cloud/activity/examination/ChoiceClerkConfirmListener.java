/*
 * Bridges a PromptDialog confirmation to the static ChoiceClerkActivity.onConfirm. The activity
 * and the dialog are both captured by create and handed over together, so the handler receives the
 * same dialog instance this listener was built with.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.cloud.dialog.PromptDialog;

final class ChoiceClerkConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final ChoiceClerkActivity activity;
    private final PromptDialog promptDialog;

    private ChoiceClerkConfirmListener(ChoiceClerkActivity activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    public static PromptDialog.OnPromptConfirmListener create(ChoiceClerkActivity activity, PromptDialog promptDialog) {
        return new ChoiceClerkConfirmListener(activity, promptDialog);
    }

    @Override
    public void onConfirm() {
        ChoiceClerkActivity.onConfirm(activity, promptDialog);
    }
}
