package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ActionDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Dialog action that keeps the activity, adapter, two indices and confirm dialog, and hands them
 * to ScheduleActivity.onDeferredShift3800 only when the action fires.
 */
final class DeferredShiftAction3800 implements ActionDialog.OnActionListener {
    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter data;
    private final int firstIndex;
    private final int secondIndex;
    private final ConfirmDialog listener;

    private DeferredShiftAction3800(ScheduleActivity activity, ScheduleGroupAdapter data,
            int viewType, int type, ConfirmDialog dialog) {
        this.activity = activity;
        this.data = data;
        firstIndex = viewType;
        secondIndex = type;
        listener = dialog;
    }

    /**
     * Arguments are kept in the order given: viewType becomes firstIndex and Type becomes
     * secondIndex.
     */
    public static ActionDialog.OnActionListener create(ScheduleActivity activity, ScheduleGroupAdapter adapter,
            int viewType, int Type, ConfirmDialog dialog) {
        return new DeferredShiftAction3800(activity, adapter, viewType, Type, dialog);
    }

    @Override
    public void onAction() {
        ScheduleActivity.onDeferredShift3800(activity, data, firstIndex, secondIndex, listener);
    }
}
