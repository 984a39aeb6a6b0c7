/*
 * Turns a View click into a call to the static SpotExamResultActivity.onClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class SpotExamResultClickListener implements View.OnClickListener {
    private final SpotExamResultActivity activity;

    private SpotExamResultClickListener(SpotExamResultActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpotExamResultActivity activity) {
        return new SpotExamResultClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SpotExamResultActivity.onClick(activity, v);
    }
}
