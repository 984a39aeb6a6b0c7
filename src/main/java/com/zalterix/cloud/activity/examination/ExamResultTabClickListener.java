/*
 * Turns a View click into a call to the static ExamResultTabActivity.onClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExamResultTabClickListener implements View.OnClickListener {
    private final ExamResultTabActivity activity;

    private ExamResultTabClickListener(ExamResultTabActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExamResultTabActivity activity) {
        return new ExamResultTabClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ExamResultTabActivity.onClick(activity, v);
    }
}
