package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataExaminationActivity.onSecondClick, along with the bound activity.
 */
final class DataExaminationSecondClickListener implements View.OnClickListener {
    private final DataExaminationActivity activity;

    private DataExaminationSecondClickListener(DataExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataExaminationActivity activity) {
        return new DataExaminationSecondClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataExaminationActivity.onSecondClick(activity, v);
    }
}
