/*
 * Routes a view click to RegionClerkSingleRankFragment.onHarMoreClick with the clicked view, for
 * the one fragment bound by create.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Opens the full harmony target ranking when its see-more row is clicked.
 */
final class RegionClerkSingleHarmonyMoreClickListener implements View.OnClickListener {

    private final RegionClerkSingleRankFragment fragment;

    private RegionClerkSingleHarmonyMoreClickListener(RegionClerkSingleRankFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionClerkSingleRankFragment fragment) {
        return new RegionClerkSingleHarmonyMoreClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Nothing but the fragment is kept, so a click's effect is decided by onHarMoreClick from
        // the fragment's state at that moment.
        fragment.onHarMoreClick(v);
    }
}
