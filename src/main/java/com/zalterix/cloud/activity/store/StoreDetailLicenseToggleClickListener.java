/*
 * Ties a view's clicks to toggleLicense on a single StoreDetailActivtiy. create wraps the activity
 * in a new listener, and onClick passes the view straight through each time.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes the clicked view to toggleLicense.
 */
final class StoreDetailLicenseToggleClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailLicenseToggleClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailLicenseToggleClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.toggleLicense(v);
    }
}
