/*
 * Forwards plain item clicks from a BaseRecyclerAdapter list to the static onListItemClick handler
 * of ClerkSingleRankListActivtiy, bound to one activity instance.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ClerkSingleRankItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final ClerkSingleRankListActivtiy activity;

    private ClerkSingleRankItemClickListener(ClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ClerkSingleRankListActivtiy activity) {
        return new ClerkSingleRankItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        // The view, holder and position are passed through as received, and no bounds check is
        // made here.
        ClerkSingleRankListActivtiy.onListItemClick(activity, view, vh, position);
    }
}
