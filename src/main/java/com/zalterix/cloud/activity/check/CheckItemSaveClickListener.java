package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Save click listener; passes the clicked view to onSignClick on the bound CheckItemActivity.
 */
final class CheckItemSaveClickListener implements View.OnClickListener {
    private final CheckItemActivity arg$1;

    private CheckItemSaveClickListener(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSaveClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSignClick(this.arg$1, view);
    }
}
