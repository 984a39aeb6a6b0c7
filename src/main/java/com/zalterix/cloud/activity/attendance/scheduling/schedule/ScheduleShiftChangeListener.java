package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.attendance.scheduling.adapter.ScheduleGroupAdapter;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Change button listener that passes the activity, adapter, cell and dialog to
 * onChangeChosen. Row and column are ints copied at creation, so a click acts on the
 * cell chosen then. Swapping them still compiles.
 */
final class ScheduleShiftChangeListener implements DialogListeners.DialogButtonListener {

    private final ScheduleActivity activity;
    private final ScheduleGroupAdapter group;
    private final int row;
    private final int column;
    private final ConfirmDialog dialog;

    private ScheduleShiftChangeListener(ScheduleActivity activity, ScheduleGroupAdapter group, int row, int column, ConfirmDialog dialog) {
        this.activity = activity;
        this.group = group;
        this.row = row;
        this.column = column;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleActivity activity, ScheduleGroupAdapter group, int row, int column, ConfirmDialog dialog) {
        return new ScheduleShiftChangeListener(activity, group, row, column, dialog);
    }

    @Override
    public void onClick() {
        ScheduleActivity.onChangeChosen(activity, group, row, column, dialog);
    }
}
