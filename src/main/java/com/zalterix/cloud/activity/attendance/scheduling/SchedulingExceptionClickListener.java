/*
 * Sends View clicks to SchedulingExceptionActivity.onClick. Action clicks go through
 * SchedulingExceptionActionClickListener to onActionClick instead.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SchedulingExceptionClickListener implements View.OnClickListener {

    private final SchedulingExceptionActivity activity;

    private SchedulingExceptionClickListener(SchedulingExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingExceptionActivity activity) {
        return new SchedulingExceptionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The view is forwarded unchanged.
        activity.onClick(v);
    }
}
