/*
 * Lets an adapter built on BaseRecyclerAdapter report item clicks to NSchedulingActivity without
 * the activity implementing the listener interface, with the bound activity passed first to the
 * static handler.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click callback. The view, holder and adapter-reported position go to onFridayItemClick unchanged,
 * together with the bound activity.
 */
final class NSchedulingFridayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final NSchedulingActivity activity;

    private NSchedulingFridayItemClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new NSchedulingFridayItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        // Nothing is read from the holder here, so the handler gets the position exactly as the
        // adapter supplied it.
        NSchedulingActivity.onFridayItemClick(activity, view, holder, pos);
    }
}
