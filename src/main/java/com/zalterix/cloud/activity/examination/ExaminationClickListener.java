/*
 * Turns a View click into a call to the static ExaminationActivity.onClick, passing the activity
 * captured by create and the clicked view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationClickListener implements View.OnClickListener {
    private final ExaminationActivity activity;

    private ExaminationClickListener(ExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExaminationActivity activity) {
        return new ExaminationClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ExaminationActivity.onClick(activity, v);
    }
}
