package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Called by PeriodContentAdapter when a row is deleted. It hands the holder, list and position to
 * DesignateDateActivity.removePeriod, which removes that period row.
 */
final class DesignateDatePeriodDeleteListener implements PeriodContentAdapter.OnPeriodBindListener {
    private final DesignateDateActivity activity;

    private DesignateDatePeriodDeleteListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodBindListener create(DesignateDateActivity activity) {
        return new DesignateDatePeriodDeleteListener(activity);
    }

    @Override
    public void onBind(BaseViewHolder holder, List list, int position) {
        DesignateDateActivity.removePeriod(this.activity, holder, list, position);
    }
}
