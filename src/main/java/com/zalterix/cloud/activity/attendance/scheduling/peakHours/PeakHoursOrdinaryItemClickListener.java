package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Passes view, holder and int straight to editOrdinary; the designated-date counterpart shares this
 * interface but calls a different handler.
 */
final class PeakHoursOrdinaryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursOrdinaryItemClickListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursOrdinaryItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        PeakHoursSettingActivtiy.editOrdinary(this.activity, view, viewHolder, position);
    }
}
