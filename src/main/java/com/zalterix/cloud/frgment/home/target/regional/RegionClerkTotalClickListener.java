/*
 * Routes view clicks to the static RegionClerkTotalRankFragment.handleClick. It passes along the
 * fragment given to create and the clicked view unchanged. The constructor is private, so create
 * is the only way to get an instance.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

final class RegionClerkTotalClickListener implements View.OnClickListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalClickListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        RegionClerkTotalRankFragment.handleClick(fragment, v);
    }
}
