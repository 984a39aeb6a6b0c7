package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Sign-in row click listener; routes clicks to NewCheckItemActivity.onSignClick, passing the
 * clicked view together with the activity captured at creation.
 */
final class NewCheckItemSignClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemSignClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemSignClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.onSignClick(this.activity, view);
    }
}
