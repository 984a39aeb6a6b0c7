/*
 * Forwards item clicks from a BaseRecyclerAdapter to a static onItemClick handler on
 * RegionalClerkSingleRankListActivtiy, passing along the held activity with the clicked view,
 * holder and position.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionalClerkSingleRankClickListener implements BaseRecyclerAdapter.OnItemClickListener {


    private final RegionalClerkSingleRankListActivtiy activity;

    private RegionalClerkSingleRankClickListener(RegionalClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(RegionalClerkSingleRankListActivtiy target) {
        return new RegionalClerkSingleRankClickListener(target);
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // The handler is static, so the stored activity is passed as its first argument instead of
        // an instance method being called.
        RegionalClerkSingleRankListActivtiy.onItemClick(activity, itemView, holder, position);
    }
}
