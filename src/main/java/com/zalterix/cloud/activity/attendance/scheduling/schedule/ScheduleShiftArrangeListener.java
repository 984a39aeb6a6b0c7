package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Schedule button listener that passes the activity, adapter, cell and dialog to
 * onArrangeChosen. Row and column are ints copied at creation, so later selection
 * changes are ignored. Swapping them compiles.
 */
final class ScheduleShiftArrangeListener implements DialogListeners.DialogButtonListener {

    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter group;
    private final int row;
    private final int column;
    private final ConfirmDialog dialog;

    private ScheduleShiftArrangeListener(ScheduleActivity activity, ScheduleGroupAdapter group, int row, int column, ConfirmDialog dialog) {
        this.activity = activity;
        this.group = group;
        this.row = row;
        this.column = column;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleActivity activity, ScheduleGroupAdapter group, int row, int column, ConfirmDialog dialog) {
        return new ScheduleShiftArrangeListener(activity, group, row, column, dialog);
    }

    @Override
    public void onClick() {
        ScheduleActivity.onArrangeChosen(activity, group, row, column, dialog);
    }
}
