package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Save click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.handleSaveClick.
 */
final class NewCheckItemSaveClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemSaveClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemSaveClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.handleSaveClick(this.activity, view);
    }
}
