/*
 * Bridges BaseRecyclerAdapter item clicks to a static handler on SpecialShiftTimeSettingActivity,
 * holding the activity given to create for all later clicks.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Receives item clicks of the specified-date list and routes them to onTechnicalItemClick,
 * passing view, holder and position unchanged.
 */
final class SpecialShiftDateItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Final and set only through create, so one listener always serves the same activity.
     */
    private final SpecialShiftTimeSettingActivity activity;

    private SpecialShiftDateItemClickListener(SpecialShiftTimeSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a separate listener; two built for the same activity behave alike, since
     * they hold no other state.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(SpecialShiftTimeSettingActivity activity) {
        return new SpecialShiftDateItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The position is the adapter's value as given; it is not checked against the list size
        // here.
        SpecialShiftTimeSettingActivity.onTechnicalItemClick(activity, view, viewHolder, position);
    }
}
