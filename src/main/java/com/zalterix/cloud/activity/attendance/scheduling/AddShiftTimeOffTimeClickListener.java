package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onOffTimeClick to View.OnClickListener. The activity is fixed when the listener
 * is created.
 */
final class AddShiftTimeOffTimeClickListener implements View.OnClickListener {
    private final AddShiftTimeActivity activity;

    private AddShiftTimeOffTimeClickListener(AddShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddShiftTimeActivity activity) {
        return new AddShiftTimeOffTimeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AddShiftTimeActivity.onOffTimeClick(activity, v);
    }
}
