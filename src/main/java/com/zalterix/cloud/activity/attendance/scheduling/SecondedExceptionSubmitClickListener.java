package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Submit clicks reach onSubmitClick with the clicked view, separate from the general onClick
 * handling.
 */
final class SecondedExceptionSubmitClickListener implements View.OnClickListener {

    private final SecondedExceptionActivity activity;

    private SecondedExceptionSubmitClickListener(SecondedExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SecondedExceptionActivity activity) {
        return new SecondedExceptionSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick(v);
    }
}
