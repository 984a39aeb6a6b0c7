/*
 * Turns a View click into a call to the static SpotChecksExamActivity.onClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class SpotChecksExamClickListener implements View.OnClickListener {
    private final SpotChecksExamActivity activity;

    private SpotChecksExamClickListener(SpotChecksExamActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpotChecksExamActivity activity) {
        return new SpotChecksExamClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SpotChecksExamActivity.onClick(activity, v);
    }
}
