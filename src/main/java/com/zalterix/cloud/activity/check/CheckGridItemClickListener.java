/*
 * Turns the adapter's item-click interface into a call to a static handler on CheckGridActivity,
 * which takes the activity as its first argument.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click listener bound to one CheckGridActivity. It passes the view, holder and position
 * unchanged to CheckGridActivity.onGridItemClick.
 */
final class CheckGridItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckGridActivity activity;

    private CheckGridItemClickListener(CheckGridActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the interface type, so callers never depend on this class; each call makes a new
     * instance.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(CheckGridActivity activity) {
        return new CheckGridItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        CheckGridActivity.onGridItemClick(activity, view, viewHolder, i);
    }
}
