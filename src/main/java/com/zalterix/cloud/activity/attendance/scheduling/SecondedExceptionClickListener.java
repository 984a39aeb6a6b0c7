package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SecondedExceptionClickListener implements View.OnClickListener {

    private final SecondedExceptionActivity activity;

    private SecondedExceptionClickListener(SecondedExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SecondedExceptionActivity activity) {
        return new SecondedExceptionClickListener(activity);
    }

    /**
     * Forwards general clicks to onClick. Action and approver clicks go through their own listeners
     * to separate methods.
     */
    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
