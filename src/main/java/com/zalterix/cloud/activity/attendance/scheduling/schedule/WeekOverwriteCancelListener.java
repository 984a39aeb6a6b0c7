/*
 * Turns a dialog button click into ScheduleOfWeekActivity.onOverwriteCancel with the activity and
 * dialog captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * This shares its constructor signature with WeekOverwriteConfirmListener, so confusing the two
 * compiles but runs the opposite handler.
 */
final class WeekOverwriteCancelListener implements DialogListeners.DialogButtonListener {

    private final ScheduleOfWeekActivity activity;
    private final ConfirmDialog dialog;

    private WeekOverwriteCancelListener(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        return new WeekOverwriteCancelListener(activity, dialog);
    }

    @Override
    public void onClick() {
        // The static target needs the captured activity passed explicitly, together with the
        // dialog.
        ScheduleOfWeekActivity.onOverwriteCancel(activity, dialog);
    }
}
