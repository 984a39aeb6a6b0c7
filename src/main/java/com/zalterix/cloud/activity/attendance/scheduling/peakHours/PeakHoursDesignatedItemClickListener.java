package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Implements the same OnItemClickListener interface as the click listener, so only the handler it
 * forwards to, editDesignated, sets it apart.
 */
final class PeakHoursItemLongClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursItemLongClickListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursItemLongClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int intValue) {
        PeakHoursSettingActivtiy.editDesignated(this.activity, view, viewHolder, intValue);
    }
}
