/*
 * Forwards load-more requests from the refresh library to
 * RegionStoreTotalFragement.handleLoadMore. The callback has no arguments, so only the fragment
 * captured by create is passed along.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class RegionStoreTotalLoadMoreListener implements OnLoadMoreListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalLoadMoreListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalLoadMoreListener(fragment);
    }

    @Override
    public void loadMore() {
        RegionStoreTotalFragement.handleLoadMore(fragment);
    }
}
