package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Passes every item click to CheckTaskActivity.openTask on the activity given to create. The
 * view, holder and position go through unchanged.
 */
final class CheckTaskItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final CheckTaskActivity activity;

    private CheckTaskItemClickListener(CheckTaskActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckTaskActivity activity) {
        return new CheckTaskItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        CheckTaskActivity.openTask(activity, view, viewHolder, i);
    }
}
