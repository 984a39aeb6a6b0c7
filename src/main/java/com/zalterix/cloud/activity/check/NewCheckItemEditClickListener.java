package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Edit click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.handleEditClick.
 */
final class NewCheckItemEditClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemEditClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemEditClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.handleEditClick(this.activity, view);
    }
}
