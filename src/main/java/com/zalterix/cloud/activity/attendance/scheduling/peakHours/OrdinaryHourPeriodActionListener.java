/*
 * Connects PeriodContentAdapter's action callback to OrdinaryHourSettingActivity.onPeriodAction,
 * supplying the activity bound when create ran; the position and action code pass through with no
 * range or value checks.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;

/**
 * Passes both ints from the period adapter's action callback to onPeriodAction in the same order.
 */
final class OrdinaryHourPeriodActionListener implements PeriodContentAdapter.OnPeriodActionListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourPeriodActionListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodActionListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourPeriodActionListener(activity);
    }

    @Override
    public void onAction(int position, int action) {
        // Which action codes exist and what each does is decided inside onPeriodAction; nothing is
        // branched on here.
        OrdinaryHourSettingActivity.onPeriodAction(this.activity, position, action);
    }
}
