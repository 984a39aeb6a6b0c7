package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Submit button listener; passes the clicked view to onSubmitClick on the bound CheckItemActivity.
 */
final class CheckItemSubmitClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemSubmitClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSubmitClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSubmitClick(this.activity, view);
    }
}
