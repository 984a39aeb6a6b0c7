package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;

/**
 * Passes both ints from the period adapter's action callback to onPeriodAction in the same order.
 */
final class OrdinaryHourRangeListener implements PeriodContentAdapter.OnPeriodActionListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourRangeListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodActionListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourRangeListener(activity);
    }

    @Override
    public void onAction(int intValue, int intValue2) {
        OrdinaryHourSettingActivity.onPeriodAction(this.activity, intValue, intValue2);
    }
}
