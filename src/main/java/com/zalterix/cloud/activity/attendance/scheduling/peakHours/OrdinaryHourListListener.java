package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Forwards each bind call with its holder, list and int unchanged; the list is raw-typed, so
 * element types are not checked here.
 */
final class OrdinaryHourListListener implements PeriodContentAdapter.OnPeriodBindListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourListListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodBindListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourListListener(activity);
    }

    @Override
    public void onBind(BaseViewHolder baseViewHolder, List list, int intValue) {
        OrdinaryHourSettingActivity.deletePeriod(this.activity, baseViewHolder, list, intValue);
    }
}
