package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Sign-in row click listener; passes the clicked view to onSignClick on the bound CheckItemActivity.
 */
final class CheckItemSignClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemSignClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSignClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSignClick(this.activity, view);
    }
}
