package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataExaminationActivity.onThirdClick, along with the bound activity.
 */
final class DataExaminationThirdClickListener implements View.OnClickListener {
    private final DataExaminationActivity activity;

    private DataExaminationThirdClickListener(DataExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataExaminationActivity activity) {
        return new DataExaminationThirdClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataExaminationActivity.onThirdClick(activity, v);
    }
}
