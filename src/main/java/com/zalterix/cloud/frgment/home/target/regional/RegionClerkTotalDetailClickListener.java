/*
 * Sends a view click to RegionClerkTotalRankFragment through its static handleDetailClick, passing
 * the fragment fixed at creation and the clicked view.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Opens the clerk target detail when the detail text is clicked.
 */
final class RegionClerkTotalDetailClickListener implements View.OnClickListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalDetailClickListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalDetailClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The target is static, so the stored fragment is passed explicitly as the first argument
        // to say which instance acts.
        RegionClerkTotalRankFragment.handleDetailClick(fragment, v);
    }
}
