/*
 * Passes a recycler adapter item click to the activity's static onItemClick. The clicked view, its
 * view holder and its adapter position go through unchanged, along with the captured activity.
 */
package com.zalterix.cloud.activity.learn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class LearnDataListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final LearnDataListActivity activity;

    private LearnDataListItemClickListener(LearnDataListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(LearnDataListActivity activity) {
        return new LearnDataListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        LearnDataListActivity.onItemClick(activity, view, viewHolder, position);
    }
}
