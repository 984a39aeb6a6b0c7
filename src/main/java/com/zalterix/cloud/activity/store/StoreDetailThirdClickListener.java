package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view. It is one of four such listeners.
 */
final class StoreDetailThirdClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailThirdClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.previewLicense(view);
    }
}
