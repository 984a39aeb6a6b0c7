/*
 * Stores a vacation-leave choice for later: create captures the activity, schedule adapter, a
 * position, a day index and a confirm dialog, and onAction hands them to
 * ScheduleActivity.onVacationLeaveChosen. Both ints keep their values from creation, while the
 * adapter and dialog are referenced, so changes made to them before the action fires are what the
 * handler sees.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ActionDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog action that keeps the activity, adapter, two indices and confirm dialog, and hands them
 * to ScheduleActivity.onVacationLeaveChosen only when the action fires.
 */
final class DeferredShiftLeaveAction implements ActionDialog.OnActionListener {
    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter data;
    private final int firstIndex;
    private final int secondIndex;
    private final ConfirmDialog listener;

    private DeferredShiftLeaveAction(ScheduleActivity activity, ScheduleGroupAdapter data,
            int position, int dayIndex, ConfirmDialog dialog) {
        this.activity = activity;
        this.data = data;
        // The constructor takes position and dayIndex directly; position lands in firstIndex and
        // dayIndex in secondIndex, so create(a, g, 1, 6, d) reaches the handler as (a, g, 1, 6,
        // d).
        firstIndex = position;
        secondIndex = dayIndex;
        listener = dialog;
    }

    public static ActionDialog.OnActionListener create(ScheduleActivity activity, ScheduleGroupAdapter adapter,
            int position, int dayIndex, ConfirmDialog dialog) {
        return new DeferredShiftLeaveAction(activity, adapter, position, dayIndex, dialog);
    }

    @Override
    public void onAction() {
        ScheduleActivity.onVacationLeaveChosen(activity, data, firstIndex, secondIndex, listener);
    }
}
