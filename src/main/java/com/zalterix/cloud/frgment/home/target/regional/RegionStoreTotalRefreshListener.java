/*
 * Forwards SwipeRefreshLayout pull-to-refresh events to RegionStoreTotalFragement.handleRefresh
 * with the fragment captured at create time. The listener keeps that fragment reachable while it
 * stays registered.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.support.v4.widget.SwipeRefreshLayout;

final class RegionStoreTotalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalRefreshListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        RegionStoreTotalFragement.handleRefresh(fragment);
    }
}
