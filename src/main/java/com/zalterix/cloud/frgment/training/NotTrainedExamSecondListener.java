package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Holds the same dialog, exam and training as the first listener, but leads to the cancel path.
 */
final class NotTrainedExamSecondListener implements BaseDialog.DialogButtonListener {
    private final NotTrainedFragment fragment;
    private final ConfirmDialog dialog;
    private final TrainingInfoBean.TrainExamBean exam;
    private final TrainingInfoBean training;

    private NotTrainedExamSecondListener(NotTrainedFragment fragment, ConfirmDialog dialog, TrainingInfoBean.TrainExamBean exam, TrainingInfoBean training) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.exam = exam;
        this.training = training;
    }

    public static BaseDialog.DialogButtonListener create(NotTrainedFragment fragment,
                                                         ConfirmDialog dialog,
                                                         TrainingInfoBean.TrainExamBean exam,
                                                         TrainingInfoBean training) {
        return new NotTrainedExamSecondListener(fragment, dialog, exam, training);
    }

    @Override
    public void onExamConfirm() {
        // Although the callback is named onExamConfirm, this listener sends the press to
        // onExamCancel.
        fragment.onExamCancel(dialog, exam, training);
    }
}
