package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Photo click listener; passes the clicked view to onSignatureClick on the bound CheckItemActivity.
 */
final class CheckItemPhotoClickListener implements View.OnClickListener {
    private final CheckItemActivity arg$1;

    private CheckItemPhotoClickListener(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemPhotoClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSignatureClick(this.arg$1, view);
    }
}
