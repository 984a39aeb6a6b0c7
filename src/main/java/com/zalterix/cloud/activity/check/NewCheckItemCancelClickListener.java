package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Cancel click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.handleCancelClick.
 */
final class NewCheckItemCancelClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemCancelClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemCancelClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.handleCancelClick(this.activity, view);
    }
}
