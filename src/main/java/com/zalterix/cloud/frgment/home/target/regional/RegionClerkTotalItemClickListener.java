/*
 * Routes recycler item clicks from BaseRecyclerAdapter to
 * RegionClerkTotalRankFragment.handleItemClick. It hands over the fragment from create together
 * with the clicked view, its holder and its adapter position, all unchanged. Instances come only
 * from create, since the constructor is private.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionClerkTotalItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalItemClickListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        RegionClerkTotalRankFragment.handleItemClick(fragment, v, holder, position);
    }
}
