package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view. It is one of four such listeners.
 */
final class StoreDetailFourthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFourthClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailFourthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.previewPermit(view);
    }
}
