/*
 * Although it implements PromptDialog's confirm callback, this listener routes the confirmation to
 * the static ExaminationResultActivity.onCancelExit, so pressing confirm on a dialog it is
 * attached to takes the cancel-exit path. The activity and dialog captured by create are both
 * passed.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.cloud.dialog.PromptDialog;

final class ExaminationResultCancelListener implements PromptDialog.OnPromptConfirmListener {
    private final ExaminationResultActivity activity;
    private final PromptDialog promptDialog;

    private ExaminationResultCancelListener(ExaminationResultActivity activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    public static PromptDialog.OnPromptConfirmListener create(ExaminationResultActivity activity, PromptDialog promptDialog) {
        return new ExaminationResultCancelListener(activity, promptDialog);
    }

    @Override
    public void onConfirm() {
        ExaminationResultActivity.onCancelExit(activity, promptDialog);
    }
}
