/*
 * Turns a View click into a call to the static ExamListActivity.onClick, passing the activity
 * captured by create and the clicked view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExamListClickListener implements View.OnClickListener {
    private final ExamListActivity activity;

    private ExamListClickListener(ExamListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExamListActivity activity) {
        return new ExamListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ExamListActivity.onClick(activity, v);
    }
}
