package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Pairs with the first trained listener on the same dialog data, but takes the cancel path.
 */
final class TrainedExamSecondListener implements BaseDialog.DialogButtonListener {
    private final TrainedFragment fragment;
    private final ConfirmDialog dialog;
    private final TrainingInfoBean.TrainExamBean exam;
    private final TrainingInfoBean training;

    private TrainedExamSecondListener(TrainedFragment fragment, ConfirmDialog dialog, TrainingInfoBean.TrainExamBean exam, TrainingInfoBean training) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.exam = exam;
        this.training = training;
    }

    public static BaseDialog.DialogButtonListener create(TrainedFragment fragment,
                                                         ConfirmDialog dialog,
                                                         TrainingInfoBean.TrainExamBean exam,
                                                         TrainingInfoBean training) {
        return new TrainedExamSecondListener(fragment, dialog, exam, training);
    }

    @Override
    public void onExamConfirm() {
        // Despite the onExamConfirm callback name, this press goes to onTrainedExamCancel.
        fragment.onTrainedExamCancel(dialog, exam, training);
    }
}
