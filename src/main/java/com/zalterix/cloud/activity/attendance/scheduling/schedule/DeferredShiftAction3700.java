package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ActionDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog action that keeps the activity, adapter, two indices and confirm dialog, and hands all of
 * them to ScheduleActivity.onDeferredShift3700 only when the action fires.
 */
final class DeferredShiftAction3700 implements ActionDialog.OnActionListener {
    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter data;
    private final int firstIndex;
    private final int secondIndex;
    private final ConfirmDialog listener;

    private DeferredShiftAction3700(ScheduleActivity activity, ScheduleGroupAdapter data,
            int firstIndex, int secondIndex, ConfirmDialog listener) {
        this.activity = activity;
        this.data = data;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.listener = listener;
    }

    /**
     * Arguments are kept in the order given: viewType becomes firstIndex and Type becomes
     * secondIndex.
     */
    public static ActionDialog.OnActionListener create(ScheduleActivity activity, ScheduleGroupAdapter adapter,
            int viewType, int Type, ConfirmDialog dialog) {
        return new DeferredShiftAction3700(activity, adapter, viewType, Type, dialog);
    }

    @Override
    public void onAction() {
        ScheduleActivity.onDeferredShift3700(activity, data, firstIndex, secondIndex, listener);
    }
}
