/*
 * Defers a vacation-change choice: create captures the activity, schedule adapter, a position, a
 * day index and a confirm dialog, and only onAction passes them to
 * ScheduleActivity.onVacationChangeChosen. The ints are copies taken at creation, whereas the
 * adapter and dialog are shared references whose contents may differ by the time the action fires.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ActionDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog action that keeps the activity, adapter, two indices and confirm dialog, and hands all of
 * them to ScheduleActivity.onVacationChangeChosen only when the action fires.
 */
final class DeferredShiftChangeAction implements ActionDialog.OnActionListener {
    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter data;
    private final int firstIndex;
    private final int secondIndex;
    private final ConfirmDialog listener;

    private DeferredShiftChangeAction(ScheduleActivity activity, ScheduleGroupAdapter data, int firstIndex,
            int secondIndex, ConfirmDialog listener) {
        this.activity = activity;
        this.data = data;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.listener = listener;
    }

    /**
     * The argument order is kept end to end: create(a, g, 3, 0, d) leads to
     * onVacationChangeChosen(a, g, 3, 0, d), with 3 stored as firstIndex and 0 as secondIndex.
     */
    public static ActionDialog.OnActionListener create(ScheduleActivity activity, ScheduleGroupAdapter adapter,
            int position, int dayIndex, ConfirmDialog dialog) {
        return new DeferredShiftChangeAction(activity, adapter, position, dayIndex, dialog);
    }

    @Override
    public void onAction() {
        ScheduleActivity.onVacationChangeChosen(activity, data, firstIndex, secondIndex, listener);
    }
}
