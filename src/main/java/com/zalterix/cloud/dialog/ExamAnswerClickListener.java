/*
 * Click listener for ExamTimeDialog's answer button. It dismisses the dialog first, then calls the
 * AnswerListener if one is set, so with no listener the tap only closes the dialog.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class ExamAnswerClickListener implements View.OnClickListener {

    private final ExamTimeDialog dialog;

    private ExamAnswerClickListener(ExamTimeDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ExamTimeDialog dialog) {
        return new ExamAnswerClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null){
            dialog.listener.onAnswer();
        }
    }
}
