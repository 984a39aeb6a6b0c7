package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Forwards clicks to handleSecondClick, kept apart from the listener that routes to handleClick.
 */
final class RegionClerkTotalSecondClickListener implements View.OnClickListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalSecondClickListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalSecondClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        RegionClerkTotalRankFragment.handleSecondClick(fragment, v);
    }
}
