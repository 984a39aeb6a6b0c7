package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onWorkTimeClick to View.OnClickListener. The activity is fixed when the listener
 * is created.
 */
final class AddShiftTimeWorkTimeClickListener implements View.OnClickListener {
    private final AddShiftTimeActivity activity;
    private AddShiftTimeWorkTimeClickListener(AddShiftTimeActivity activity) {
        this.activity = activity;
    }
    public static View.OnClickListener create(AddShiftTimeActivity activity) {
        return new AddShiftTimeWorkTimeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AddShiftTimeActivity.onWorkTimeClick(activity, v);
    }
}
