package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Implements the same OnItemClickListener interface as the click listener, so only the handler it
 * forwards to, editDesignated, sets it apart.
 */
final class PeakHoursDesignatedItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursDesignatedItemClickListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursDesignatedItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        PeakHoursSettingActivtiy.editDesignated(this.activity, view, viewHolder, position);
    }
}
