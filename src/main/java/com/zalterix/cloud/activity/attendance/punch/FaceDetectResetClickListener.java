/*
 * Passes each click, with the clicked view, to FaceDetectActivity.onResetClick for the activity
 * given to create. Each activity gets its own listener instance.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class FaceDetectResetClickListener implements View.OnClickListener {
    private final FaceDetectActivity activity;

    private FaceDetectResetClickListener(FaceDetectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FaceDetectActivity activity) {
        return new FaceDetectResetClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        FaceDetectActivity.onResetClick(activity, v);
    }
}
