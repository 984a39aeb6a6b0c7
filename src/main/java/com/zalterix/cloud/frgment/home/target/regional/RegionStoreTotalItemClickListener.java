/*
 * Routes recycler item clicks from BaseRecyclerAdapter to
 * RegionStoreTotalFragement.handleItemClick. It hands over the fragment from create together with
 * the clicked view, its holder and its adapter position, all unchanged. Instances come only from
 * create, since the constructor is private.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionStoreTotalItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalItemClickListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        RegionStoreTotalFragement.handleItemClick(fragment, v, holder, position);
    }
}
