/*
 * Hands each click to uploadLicense on the StoreDetailActivtiy bound at creation, passing the
 * clicked view through unchanged.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailLicenseUploadClickListener implements View.OnClickListener{

    /**
     * Final and set once in the constructor, so a listener always targets the same activity.
     */
    private final StoreDetailActivtiy activity;

    private StoreDetailLicenseUploadClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailLicenseUploadClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.uploadLicense(v);
    }
}
