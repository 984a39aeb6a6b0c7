package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Submit click listener calling onSubmitClick. This is separate from CheckItemSubmitCallback, which
 * calls leaveStore.
 */
final class CheckItemSubmitClickListener implements View.OnClickListener {
    private final CheckItemActivity arg$1;

    private CheckItemSubmitClickListener(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSubmitClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSubmitClick(this.arg$1, view);
    }
}
