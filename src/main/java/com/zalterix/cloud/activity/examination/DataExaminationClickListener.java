/*
 * Turns a View click into a call to the static DataExaminationActivity.onClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class DataExaminationClickListener implements View.OnClickListener {
    private final DataExaminationActivity activity;

    private DataExaminationClickListener(DataExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataExaminationActivity activity) {
        return new DataExaminationClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataExaminationActivity.onClick(activity, v);
    }
}
