package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Submit click listener. It passes the clicked view and the captured activity to
 * NewCheckStoreActivity.handleRetryClick.
 */
final class NewCheckStoreSubmitClickListener implements View.OnClickListener {
    private final NewCheckStoreActivity activity;

    private NewCheckStoreSubmitClickListener(NewCheckStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckStoreActivity activity) {
        return new NewCheckStoreSubmitClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckStoreActivity.handleRetryClick(this.activity, view);
    }
}
