package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Back click listener; passes the clicked view to onBackClick on the bound CheckItemActivity.
 */
final class CheckItemBackClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemBackClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemBackClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onBackClick(this.activity, view);
    }
}
