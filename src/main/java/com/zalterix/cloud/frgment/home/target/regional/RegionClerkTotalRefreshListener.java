/*
 * Forwards SwipeRefreshLayout pull-to-refresh events to
 * RegionClerkTotalRankFragment.handleRefresh, using the fragment captured at create time. The
 * listener keeps that fragment reachable for as long as it stays registered.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.support.v4.widget.SwipeRefreshLayout;

final class RegionClerkTotalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalRefreshListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        RegionClerkTotalRankFragment.handleRefresh(fragment);
    }
}
