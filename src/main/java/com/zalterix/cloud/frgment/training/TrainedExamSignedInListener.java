/*
 * Turns a confirm-dialog button press into the fragment's signed-in exam launch, using the dialog,
 * exam and training captured when the listener was made.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Launches the bound exam for signed-in trainees only (type 2).
 */
final class TrainedExamSignedInListener implements BaseDialog.DialogButtonListener {
    private final TrainedFragment fragment;
    private final ConfirmDialog dialog;
    private final TrainingInfoBean.TrainExamBean exam;
    private final TrainingInfoBean training;

    private TrainedExamSignedInListener(TrainedFragment fragment, ConfirmDialog dialog, TrainingInfoBean.TrainExamBean exam, TrainingInfoBean training) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.exam = exam;
        this.training = training;
    }

    /**
     * Returns the interface type, so callers outside this class only ever hold a
     * DialogButtonListener.
     */
    public static BaseDialog.DialogButtonListener create(TrainedFragment fragment,
                                                         ConfirmDialog dialog,
                                                         TrainingInfoBean.TrainExamBean exam,
                                                         TrainingInfoBean training) {
        return new TrainedExamSignedInListener(fragment, dialog, exam, training);
    }

    @Override
    public void onExamConfirm() {
        // Hands the dialog to the fragment along with the exam and training; all three references
        // are fixed at creation.
        fragment.launchExamForSignedIn(dialog, exam, training);
    }
}
