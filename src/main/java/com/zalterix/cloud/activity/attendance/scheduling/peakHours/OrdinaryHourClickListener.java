package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.view.View;

/**
 * Routes clicks to addPeriod with the clicked view, so one instance can serve several views.
 */
final class OrdinaryHourClickListener implements View.OnClickListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourClickListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        OrdinaryHourSettingActivity.addPeriod(this.activity, view);
    }
}
