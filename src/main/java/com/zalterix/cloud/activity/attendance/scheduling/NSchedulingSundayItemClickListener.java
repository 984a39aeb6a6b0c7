/*
 * Adapts BaseRecyclerAdapter item clicks to the static onSundayItemClick, passing the activity
 * bound at creation ahead of the view, holder and position.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Registered through the OnItemClickListener type. Every callback goes to onSundayItemClick with the
 * view, holder and position unchanged.
 */
final class NSchedulingSundayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingSundayItemClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    /**
     * Returns only the interface type.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new NSchedulingSundayItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        // There is no range check on pos here; whatever value the adapter reports reaches the
        // handler as is.
        NSchedulingActivity.onSundayItemClick(activity, view, holder, pos);
    }
}
