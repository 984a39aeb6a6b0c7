package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view. It is one of four such listeners.
 */
final class StoreDetailFirstClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFirstClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.callSupervision(view);
    }
}
