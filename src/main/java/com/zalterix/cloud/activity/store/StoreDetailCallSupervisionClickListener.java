/*
 * Connects a view's click to callSupervision on one StoreDetailActivtiy, built through the of
 * factory. The listener stores only the activity and passes the clicked view through untouched.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view.
 */
final class StoreDetailCallSupervisionClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailCallSupervisionClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailCallSupervisionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // A direct call with a null view reaches the activity as null.
        this.activity.callSupervision(view);
    }
}
