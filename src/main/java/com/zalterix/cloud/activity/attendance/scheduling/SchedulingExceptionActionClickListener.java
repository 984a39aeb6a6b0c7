/*
 * Forwards clicks to SchedulingExceptionActivity.onActionClick, which is kept apart from
 * SchedulingExceptionClickListener, the one that reaches onClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SchedulingExceptionActionClickListener implements View.OnClickListener {

    private final SchedulingExceptionActivity activity;

    private SchedulingExceptionActionClickListener(SchedulingExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingExceptionActivity activity) {
        return new SchedulingExceptionActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the view is passed; the target is the activity held since create.
        activity.onActionClick(v);
    }
}
