package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Store-check row click listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.onStoreCheckClick.
 */
final class NewCheckItemStoreCheckClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemStoreCheckClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemStoreCheckClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.onStoreCheckClick(this.activity, view);
    }
}
