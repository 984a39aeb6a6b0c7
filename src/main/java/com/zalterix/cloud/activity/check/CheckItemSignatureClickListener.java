package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Signature row click listener; passes the clicked view to onSignatureClick on the bound CheckItemActivity.
 */
final class CheckItemSignatureClickListener implements View.OnClickListener {
    private final CheckItemActivity activity;

    private CheckItemSignatureClickListener(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static View.OnClickListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSignatureClickListener(checkItemActivity);
    }

    @Override
    public void onClick(View view) {
        CheckItemActivity.onSignatureClick(this.activity, view);
    }
}
