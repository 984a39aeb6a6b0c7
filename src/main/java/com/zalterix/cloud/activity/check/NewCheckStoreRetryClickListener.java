package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * State view retry listener. It passes the clicked view and the captured activity to
 * NewCheckStoreActivity.handleRetryClick.
 */
final class NewCheckStoreRetryClickListener implements View.OnClickListener {
    private final NewCheckStoreActivity activity;

    private NewCheckStoreRetryClickListener(NewCheckStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckStoreActivity activity) {
        return new NewCheckStoreRetryClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckStoreActivity.handleRetryClick(this.activity, view);
    }
}
