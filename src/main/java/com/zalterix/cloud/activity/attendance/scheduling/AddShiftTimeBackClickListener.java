package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onWorkTimeClick to View.OnClickListener. The activity is fixed when the listener
 * is created.
 */
final class AddShiftTimeBackClickListener implements View.OnClickListener {
    private final AddShiftTimeActivity activity;
    private AddShiftTimeBackClickListener(AddShiftTimeActivity argActivity) {
        this.activity = argActivity;
    }
    public static View.OnClickListener create(AddShiftTimeActivity activity) {
        return new AddShiftTimeBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AddShiftTimeActivity.onWorkTimeClick(activity, v);
    }
}
