/*
 * Passes a recycler adapter item click to the activity's static onItemClick. The clicked view, its
 * view holder and its adapter position go through unchanged, together with the captured activity.
 */
package com.zalterix.cloud.activity.learn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class DataFileItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DataFileActivity activity;

    private DataFileItemClickListener(DataFileActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so every instance comes from this factory.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(DataFileActivity activity) {
        return new DataFileItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        DataFileActivity.onItemClick(activity, view, viewHolder, position);
    }
}
