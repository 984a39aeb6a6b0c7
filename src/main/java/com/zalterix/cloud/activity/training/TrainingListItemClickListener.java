/*
 * Adapts the RecyclerView adapter's item-click callback to the static
 * TrainingListActivity.onItemClick, passing the clicked view, its view holder and adapter position
 * through unchanged, together with the activity given to create.
 */
package com.zalterix.cloud.activity.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class TrainingListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final TrainingListActivity activity;

    private TrainingListItemClickListener(TrainingListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(TrainingListActivity activity) {
        return new TrainingListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        TrainingListActivity.onItemClick(activity, v, holder, position);
    }
}
