package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onOffTimeClick to View.OnClickListener. The activity is fixed when the listener
 * is created.
 */
final class AddShiftTimeSubmitClickListener implements View.OnClickListener {
    private final AddShiftTimeActivity activity;

    private AddShiftTimeSubmitClickListener(AddShiftTimeActivity argActivity) {
        this.activity = argActivity;
    }

    public static View.OnClickListener create(AddShiftTimeActivity activity) {
        return new AddShiftTimeSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AddShiftTimeActivity.onOffTimeClick(activity, v);
    }
}
