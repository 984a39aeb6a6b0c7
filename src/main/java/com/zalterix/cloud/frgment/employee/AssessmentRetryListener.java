/*
 * Click listener for the StateView retry action in AssessmentFragment. Each click asks the
 * fragment's presenter to load the evaluation list again.
 */
package com.zalterix.cloud.frgment.employee;

import android.view.View;

final class AssessmentRetryListener implements View.OnClickListener {
    private final AssessmentFragment fragment;

    private AssessmentRetryListener(AssessmentFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AssessmentFragment fragment) {
        return new AssessmentRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
           fragment.presenter.loadEvaluationList();
    }
}
