package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Rectify-date row click listener; passes the clicked view to onDateClick on the bound CheckItemActivity.
 */
final class CheckItemDateClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemDateClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemDateClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onDateClick(this.activity, view);
    }
}
