/*
 * Sends View clicks to SchedulingActivity.onClick, keeping the activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SchedulingClickListener implements View.OnClickListener {

    private final SchedulingActivity activity;

    private SchedulingClickListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingActivity activity) {
        return new SchedulingClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // This listener does not branch on the view; it forwards it unchanged.
        activity.onClick(v);
    }
}
