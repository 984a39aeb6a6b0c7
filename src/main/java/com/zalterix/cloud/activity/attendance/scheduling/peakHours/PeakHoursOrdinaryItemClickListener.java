package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Passes view, holder and int straight to editOrdinary; the long-click counterpart shares this
 * interface but calls a different handler.
 */
final class PeakHoursItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursItemClickListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int intValue) {
        PeakHoursSettingActivtiy.editOrdinary(this.activity, view, viewHolder, intValue);
    }
}
