/*
 * Routes view clicks to the static RegionStoreTotalFragement.handleClick, together with the
 * fragment captured by create and the clicked view. The private constructor makes create the only
 * way to get one.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.view.View;

final class RegionStoreTotalClickListener implements View.OnClickListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalClickListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        RegionStoreTotalFragement.handleClick(fragment, v);
    }
}
