package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Forwards clicks to onHarMoreClick, so these views are handled apart from those using
 * onAssMoreClick.
 */
final class RegionClerkSingleSecondClickListener implements View.OnClickListener {

    private final RegionClerkSingleRankFragment fragment;

    private RegionClerkSingleSecondClickListener(RegionClerkSingleRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkSingleRankFragment fragment) {
        return new RegionClerkSingleSecondClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onHarMoreClick(v);
    }
}
