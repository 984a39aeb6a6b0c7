package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Store-check row click listener; passes the clicked view to onStoreCheckClick on the bound CheckItemActivity.
 */
final class CheckItemStoreCheckClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemStoreCheckClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemStoreCheckClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onStoreCheckClick(this.activity, view);
    }
}
