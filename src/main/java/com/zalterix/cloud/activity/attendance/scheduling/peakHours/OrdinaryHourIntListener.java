package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;

/**
 * Adapts the adapter's delete callback to the activity's static handler, passing the int argument
 * through unchanged.
 */
final class OrdinaryHourIntListener implements NormalWeekAdapter.OnDeleteListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourIntListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static NormalWeekAdapter.OnDeleteListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourIntListener(activity);
    }

    @Override
    public void onDelete(int intValue) {
        OrdinaryHourSettingActivity.removeWeek(this.activity, intValue);
    }
}
