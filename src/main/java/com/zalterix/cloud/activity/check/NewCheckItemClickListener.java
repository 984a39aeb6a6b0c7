package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Routes general clicks to NewCheckItemActivity.handleClick, passing the clicked view together
 * with the activity captured at creation.
 */
final class NewCheckItemClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.handleClick(this.activity, view);
    }
}
