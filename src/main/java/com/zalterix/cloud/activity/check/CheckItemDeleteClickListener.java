package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Delete click listener; passes the clicked view to onDateClick on the bound CheckItemActivity.
 */
final class CheckItemDeleteClickListener implements View.OnClickListener {
    private final CheckItemActivity arg$1;

    private CheckItemDeleteClickListener(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemDeleteClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onDateClick(this.arg$1, view);
    }
}
