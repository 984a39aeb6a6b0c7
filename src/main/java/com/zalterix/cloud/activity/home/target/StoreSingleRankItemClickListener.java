/*
 * Forwards plain item clicks from a BaseRecyclerAdapter list to the static onListItemClick handler
 * of StoreSingleRankListActivtiy, bound to one activity instance.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class StoreSingleRankItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final StoreSingleRankListActivtiy activity;

    private StoreSingleRankItemClickListener(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(StoreSingleRankListActivtiy activity) {
        return new StoreSingleRankItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        // The view, holder and position are passed through as received, and no bounds check is
        // made here.
        StoreSingleRankListActivtiy.onListItemClick(activity, view, vh, position);
    }
}
