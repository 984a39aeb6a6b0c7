package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Forwards clicks to handleSecondClick, kept apart from the listener that routes to handleClick.
 */
final class RegionStoreTotalSecondClickListener implements View.OnClickListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalSecondClickListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalSecondClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        RegionStoreTotalFragement.handleSecondClick(fragment, v);
    }
}
