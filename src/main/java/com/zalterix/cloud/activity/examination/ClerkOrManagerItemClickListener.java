/*
 * Routes a BaseRecyclerAdapter item click to the static
 * ClerkOrManagerResultListActivity.onItemClick, together with the activity captured by create.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ClerkOrManagerItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ClerkOrManagerResultListActivity activity;

    private ClerkOrManagerItemClickListener(ClerkOrManagerResultListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ClerkOrManagerResultListActivity activity) {
        return new ClerkOrManagerItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The view, holder and position reach the handler exactly as the adapter reported them, so
        // the position refers to the adapter's list at the moment of the click.
        ClerkOrManagerResultListActivity.onItemClick(activity, view, viewHolder, position);
    }
}
