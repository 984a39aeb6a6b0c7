/*
 * Forwards BaseRecyclerAdapter item clicks to DateSchedulingActivtiy.handleItemClick, passing the
 * clicked view, its ViewHolder and the adapter position unchanged; create is the only way to build
 * one, and each instance holds one activity reference.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * OnItemClickListener implementation for DateSchedulingActivtiy adapter item clicks.
 */
final class DateSchedulingItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DateSchedulingActivtiy activity;

    private DateSchedulingItemClickListener(DateSchedulingActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(DateSchedulingActivtiy activity) {
        return new DateSchedulingItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        activity.handleItemClick(view, vh, position);
    }
}
