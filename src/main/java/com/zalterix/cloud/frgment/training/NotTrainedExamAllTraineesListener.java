/*
 * Answers a dialog's exam confirmation by calling NotTrainedFragment.launchExamForAllTrainees with
 * the dialog, exam and training that were handed to create, in that order.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Binds one dialog, exam and training when created, so the button later acts on exactly those.
 * Create a new listener for each dialog.
 */
final class NotTrainedExamAllTraineesListener implements BaseDialog.DialogButtonListener {
    /**
     * Receiver of the confirm callback; like the other fields it is final, so the listener cannot
     * be repointed after create.
     */
    private final NotTrainedFragment fragment;
    /**
     * Handed back to the fragment on confirm, so the launch code receives the same dialog whose
     * button fired.
     */
    private final ConfirmDialog dialog;
    /**
     * The exam passed on confirm; create does no null check, so whatever was given reaches the
     * fragment as is.
     */
    private final TrainingInfoBean.TrainExamBean exam;
    /**
     * The training record passed as the last argument, after the exam.
     */
    private final TrainingInfoBean training;

    private NotTrainedExamAllTraineesListener(NotTrainedFragment fragment, ConfirmDialog dialog, TrainingInfoBean.TrainExamBean exam, TrainingInfoBean training) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.exam = exam;
        this.training = training;
    }

    public static BaseDialog.DialogButtonListener create(NotTrainedFragment fragment,
                                                         ConfirmDialog dialog,
                                                         TrainingInfoBean.TrainExamBean exam,
                                                         TrainingInfoBean training) {
        return new NotTrainedExamAllTraineesListener(fragment, dialog, exam, training);
    }

    @Override
    public void onExamConfirm() {
        // Only onExamConfirm is overridden here; it passes the three stored objects in the
        // fragment method's parameter order.
        fragment.launchExamForAllTrainees(dialog, exam, training);
    }
}
