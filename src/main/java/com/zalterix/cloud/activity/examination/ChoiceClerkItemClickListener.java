/*
 * Routes a BaseRecyclerAdapter item click to the static ChoiceClerkActivity.onItemClick, passing
 * the activity captured by create.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChoiceClerkItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChoiceClerkActivity activity;

    private ChoiceClerkItemClickListener(ChoiceClerkActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ChoiceClerkActivity activity) {
        return new ChoiceClerkItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The view, holder and adapter position pass through unchanged and unchecked, so mapping
        // the position to an item happens in the handler.
        ChoiceClerkActivity.onItemClick(activity, view, viewHolder, position);
    }
}
