package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Rectify-date row click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.onDateClick.
 */
final class NewCheckItemDateClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemDateClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemDateClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.onDateClick(this.activity, view);
    }
}
