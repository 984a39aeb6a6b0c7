package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Passes every click, with its view, to CheckStoreActivity.retryLoad on the activity given to
 * create.
 */
final class CheckStoreClickListener implements View.OnClickListener {

    private final CheckStoreActivity activity;

    private CheckStoreClickListener(CheckStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CheckStoreActivity activity) {
        return new CheckStoreClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        CheckStoreActivity.retryLoad(activity, view);
    }
}
