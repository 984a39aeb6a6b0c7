/*
 * Passes a recycler adapter item click to the activity's static onItemClick. The clicked view, its
 * view holder and its adapter position go through unchanged, along with the activity captured at
 * creation.
 */
package com.zalterix.cloud.activity.learn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class DataListOfPositionItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionItemClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain an instance.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        DataListOfPositionActivity.onItemClick(activity, view, viewHolder, position);
    }
}
