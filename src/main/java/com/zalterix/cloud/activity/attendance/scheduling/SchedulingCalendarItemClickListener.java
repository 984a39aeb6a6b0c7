/*
 * Pairs a CalendarDay and an ActionSheetDialog with an item-select callback. Picking an entry then
 * calls SchedulingActivity.onCalendarItemSelected with both captured values placed ahead of the
 * list arguments.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.AdapterView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.widget.dialog.ActionSheetDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.ItemSelectListener;

final class SchedulingCalendarItemClickListener implements ItemSelectListener {

    private final SchedulingActivity activity;

    /**
     * This is fixed at create, so a different day needs its own listener instance.
     */
    private final CalendarDay day;

    /**
     * Passed to the activity with every selection, next to the day.
     */
    private final ActionSheetDialog dialog;

    private SchedulingCalendarItemClickListener(SchedulingActivity activity, CalendarDay day, ActionSheetDialog dialog) {
        this.activity = activity;
        this.day = day;
        this.dialog = dialog;
    }

    public static ItemSelectListener create(SchedulingActivity activity, CalendarDay day, ActionSheetDialog dialog) {
        return new SchedulingCalendarItemClickListener(activity, day, dialog);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Parent, view, position and id go through unchanged after the two captured values.
        activity.onCalendarItemSelected(day, dialog, parent, view, position, id);
    }
}
