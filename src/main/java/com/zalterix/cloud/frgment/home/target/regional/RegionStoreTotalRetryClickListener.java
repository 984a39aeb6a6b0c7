/*
 * Sends a view click to RegionStoreTotalFragement through its static handleRetry, passing the
 * fragment fixed at creation and the clicked view.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

/**
 * Reloads the area's store ranking when the state view's retry is tapped.
 */
final class RegionStoreTotalRetryClickListener implements View.OnClickListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalRetryClickListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Because handleRetry is static, the fragment stored here must be supplied as its first
        // argument to identify the instance.
        RegionStoreTotalFragement.handleRetry(fragment, v);
    }
}
