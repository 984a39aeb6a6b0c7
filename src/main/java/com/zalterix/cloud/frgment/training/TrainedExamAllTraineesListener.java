/*
 * Answers a dialog's exam confirmation by calling TrainedFragment.launchExamForAllTrainees with
 * the dialog, exam and training given to create, in that order.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Fixes the dialog, exam and training at creation, so the trained list's confirm acts on the item
 * the dialog was opened for.
 */
final class TrainedExamAllTraineesListener implements BaseDialog.DialogButtonListener {
    /**
     * Receiver of the confirm callback; like the other fields it is final, so the listener stays
     * tied to one TrainedFragment.
     */
    private final TrainedFragment fragment;
    /**
     * Given back to the fragment on confirm, so the launch code receives the exact dialog whose
     * button fired.
     */
    private final ConfirmDialog dialog;
    /**
     * The exam passed on confirm; create does no null check, so whatever it was given reaches the
     * fragment as is.
     */
    private final TrainingInfoBean.TrainExamBean exam;
    /**
     * The training record passed as the last argument, after the exam.
     */
    private final TrainingInfoBean training;

    private TrainedExamAllTraineesListener(TrainedFragment fragment,
                                     ConfirmDialog dialog,
                                     TrainingInfoBean.TrainExamBean exam,
                                     TrainingInfoBean training) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.exam = exam;
        this.training = training;
    }

    public static BaseDialog.DialogButtonListener create(TrainedFragment fragment,
                                                         ConfirmDialog dialog,
                                                         TrainingInfoBean.TrainExamBean exam,
                                                         TrainingInfoBean training) {
        return new TrainedExamAllTraineesListener(fragment, dialog, exam, training);
    }

    @Override
    public void onExamConfirm() {
        // Only onExamConfirm is overridden; it forwards the stored objects in the fragment
        // method's parameter order and keeps no result.
        fragment.launchExamForAllTrainees(dialog, exam, training);
    }
}
