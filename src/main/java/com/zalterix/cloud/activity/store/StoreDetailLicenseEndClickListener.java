/*
 * Forwards a view click to pickLicenseEnd on the StoreDetailActivtiy supplied to create. It keeps
 * no state besides that reference.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailLicenseEndClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailLicenseEndClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        // Each call builds a new listener; none are cached or shared.
        return new StoreDetailLicenseEndClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.pickLicenseEnd(v);
    }
}
