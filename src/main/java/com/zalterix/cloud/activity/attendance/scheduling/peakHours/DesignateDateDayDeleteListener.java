/*
 * Bridges the week-day adapter's delete callback to the designated-date activity: the adapter
 * reports a row position, and the static removeSelectedDay receives it along with the activity
 * bound when create ran.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.WeekDayAdapter;

/**
 * Forwards delete requests from WeekDayAdapter to DesignateDateActivity.removeSelectedDay, passing
 * the row position unchanged.
 */
final class DesignateDateDayDeleteListener implements WeekDayAdapter.OnDeleteListener {
    /**
     * Assigned once in the constructor, so every delete from this instance targets the same
     * activity.
     */
    private final DesignateDateActivity activity;

    private DesignateDateDayDeleteListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static WeekDayAdapter.OnDeleteListener create(DesignateDateActivity activity) {
        return new DesignateDateDayDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        DesignateDateActivity.removeSelectedDay(this.activity, position);
    }
}
