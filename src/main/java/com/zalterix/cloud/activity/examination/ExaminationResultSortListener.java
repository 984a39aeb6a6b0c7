/*
 * Sends a View click to the static ExaminationResultActivity.onSortClick, passing the activity
 * captured by create and the clicked view. It is one of several single-purpose click listeners for
 * that activity.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationResultSortListener implements View.OnClickListener {
    private final ExaminationResultActivity activity;

    private ExaminationResultSortListener(ExaminationResultActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExaminationResultActivity activity) {
        return new ExaminationResultSortListener(activity);
    }

    @Override
    public void onClick(View v) {
        ExaminationResultActivity.onSortClick(activity, v);
    }
}
