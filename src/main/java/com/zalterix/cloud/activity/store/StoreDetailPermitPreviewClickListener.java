/*
 * Routes clicks to previewPermit on the StoreDetailActivtiy supplied to the of factory. The
 * clicked view is forwarded as it is, and the listener keeps no other state.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view.
 */
final class StoreDetailPermitPreviewClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailPermitPreviewClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailPermitPreviewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.previewPermit(view);
    }
}
