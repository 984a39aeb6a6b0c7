/*
 * Forwards a row's rank-more callback from AreaStoreRankListAdapter to
 * RegionStoreSingleFragement.handleRankMore. It passes the fragment given to create and the row
 * position unchanged, and create is the only way to build one.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.cloud.target.regional.ranking.AreaStoreRankListAdapter;

final class RegionStoreSingleItemListener implements AreaStoreRankListAdapter.RankMoreListener {

    private final RegionStoreSingleFragement fragment;

    private RegionStoreSingleItemListener(RegionStoreSingleFragement fragment) {
        this.fragment = fragment;
    }

    public static AreaStoreRankListAdapter.RankMoreListener create(RegionStoreSingleFragement fragment) {
        return new RegionStoreSingleItemListener(fragment);
    }

    @Override
    public void onRankMore(int position) {
        RegionStoreSingleFragement.handleRankMore(fragment, position);
    }
}
