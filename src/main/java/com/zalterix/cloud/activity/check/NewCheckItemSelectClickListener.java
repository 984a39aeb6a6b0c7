package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Select click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.handleSelectClick.
 */
final class NewCheckItemSelectClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemSelectClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemSelectClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.handleSelectClick(this.activity, view);
    }
}
