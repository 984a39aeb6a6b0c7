/*
 * Turns NormalWeekAdapter delete events into calls to OrdinaryHourSettingActivity.removeWeek,
 * passing along the activity bound at creation and the adapter's position unchanged.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;

final class OrdinaryHourWeekDeleteListener implements NormalWeekAdapter.OnDeleteListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourWeekDeleteListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance bound to the given activity; nothing is cached or shared.
     */
    public static NormalWeekAdapter.OnDeleteListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourWeekDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        OrdinaryHourSettingActivity.removeWeek(this.activity, position);
    }
}
