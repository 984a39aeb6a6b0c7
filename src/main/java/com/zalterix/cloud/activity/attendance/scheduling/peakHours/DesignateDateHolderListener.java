package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * Called by PeriodContentAdapter for each row. It hands the holder, list and position to
 * DesignateDateActivity.bindPeriodHolder, which wires up that period row.
 */
final class DesignateDateHolderListener implements PeriodContentAdapter.OnPeriodBindListener {
    private final DesignateDateActivity activity;

    private DesignateDateHolderListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodBindListener create(DesignateDateActivity activity) {
        return new DesignateDateHolderListener(activity);
    }

    @Override
    public void onBind(BaseViewHolder holder, List list, int position) {
        DesignateDateActivity.bindPeriodHolder(this.activity, holder, list, position);
    }
}
