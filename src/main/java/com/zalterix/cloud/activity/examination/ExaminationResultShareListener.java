/*
 * Sends a View click to the static ExaminationResultActivity.onShareClick, passing the activity
 * captured by create and the clicked view. It is one of several single-purpose click listeners for
 * that activity.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationResultShareListener implements View.OnClickListener {
    private final ExaminationResultActivity activity;

    private ExaminationResultShareListener(ExaminationResultActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExaminationResultActivity activity) {
        return new ExaminationResultShareListener(activity);
    }

    @Override
    public void onClick(View v) {
        ExaminationResultActivity.onShareClick(activity, v);
    }
}
