package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Forwards view clicks to RegionClerkSingleRankFragment.onAssMoreClick. It holds the fragment for as
 * long as it stays registered.
 */
final class RegionClerkSingleRankClickListener implements View.OnClickListener {

    private final RegionClerkSingleRankFragment fragment;

    private RegionClerkSingleRankClickListener(RegionClerkSingleRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkSingleRankFragment fragment) {
        return new RegionClerkSingleRankClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onAssMoreClick(v);
    }
}
