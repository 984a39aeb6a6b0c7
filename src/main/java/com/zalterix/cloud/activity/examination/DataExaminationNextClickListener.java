/*
 * create binds one DataExaminationActivity. Nothing here filters clicks, so every tap, quick
 * repeats included, becomes exactly one onNextClick call.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataExaminationActivity.onNextClick, along with the bound activity.
 */
final class DataExaminationNextClickListener implements View.OnClickListener {
    private final DataExaminationActivity activity;

    private DataExaminationNextClickListener(DataExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataExaminationActivity activity) {
        return new DataExaminationNextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The activity is passed explicitly because onNextClick is static.
        DataExaminationActivity.onNextClick(activity, v);
    }
}
