/*
 * Routes a PromptDialog confirmation to the static ExaminationResultActivity.onConfirmExit. It has
 * the same shape as the cancel listener in this package and differs only in the handler it
 * reaches. Both captured references, activity and dialog, are passed on.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.cloud.dialog.PromptDialog;

final class ExaminationResultConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final ExaminationResultActivity activity;
    private final PromptDialog promptDialog;

    private ExaminationResultConfirmListener(ExaminationResultActivity activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    public static PromptDialog.OnPromptConfirmListener create(ExaminationResultActivity activity, PromptDialog promptDialog) {
        return new ExaminationResultConfirmListener(activity, promptDialog);
    }

    @Override
    public void onConfirm() {
        ExaminationResultActivity.onConfirmExit(activity, promptDialog);
    }
}
