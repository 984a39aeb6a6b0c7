/*
 * Forwards load-more requests from the refresh library to
 * RegionClerkTotalRankFragment.handleLoadMore. The callback carries no arguments, so the fragment
 * captured by create is the only state passed on.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class RegionClerkTotalLoadMoreListener implements OnLoadMoreListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalLoadMoreListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalLoadMoreListener(fragment);
    }

    @Override
    public void loadMore() {
        RegionClerkTotalRankFragment.handleLoadMore(fragment);
    }
}
