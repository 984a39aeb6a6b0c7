package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Forwards each delete call with its holder, list and int unchanged; the list is raw-typed, so
 * element types are not checked here.
 */
final class OrdinaryHourPeriodDeleteListener implements PeriodContentAdapter.OnPeriodBindListener {
    private final OrdinaryHourSettingActivity activity;

    private OrdinaryHourPeriodDeleteListener(OrdinaryHourSettingActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodBindListener create(OrdinaryHourSettingActivity activity) {
        return new OrdinaryHourPeriodDeleteListener(activity);
    }

    @Override
    public void onBind(BaseViewHolder holder, List list, int position) {
        OrdinaryHourSettingActivity.deletePeriod(this.activity, holder, list, position);
    }
}
