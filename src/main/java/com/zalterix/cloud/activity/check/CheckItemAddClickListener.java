package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Add click listener; passes the clicked view to onStoreCheckClick on the bound CheckItemActivity.
 */
final class CheckItemAddClickListener implements View.OnClickListener {
    private final CheckItemActivity arg$1;

    private CheckItemAddClickListener(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemAddClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onStoreCheckClick(this.arg$1, view);
    }
}
