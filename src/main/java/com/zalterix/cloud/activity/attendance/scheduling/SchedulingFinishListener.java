/*
 * Closes SchedulingActivity when a dialog button is pressed, by calling finish on the activity
 * bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

final class SchedulingFinishListener implements DialogButtonListener {

    private final SchedulingActivity activity;

    private SchedulingFinishListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    public static DialogButtonListener create(SchedulingActivity activity) {
        return new SchedulingFinishListener(activity);
    }

    @Override
    public void onClick() {
        // The button callback has no arguments, so the activity reference is the only input
        // needed.
        activity.finish();
    }
}
