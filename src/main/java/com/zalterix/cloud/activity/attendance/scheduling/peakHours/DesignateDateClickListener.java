/*
 * Forwards each click to the static DesignateDateActivity.onDateClick, passing the activity
 * captured at creation and the clicked view. The constructor is private, so create is the only way
 * to get one.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.view.View;

final class DesignateDateClickListener implements View.OnClickListener {
    private final DesignateDateActivity activity;

    private DesignateDateClickListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DesignateDateActivity activity) {
        return new DesignateDateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DesignateDateActivity.onDateClick(this.activity, view);
    }
}
