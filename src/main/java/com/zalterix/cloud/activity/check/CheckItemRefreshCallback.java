package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;

/**
 * Dialog button listener with no dialog reference; pressing it passes only the activity to
 * relocate.
 */
final class CheckItemRefreshCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity arg$1;

    private CheckItemRefreshCallback(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemRefreshCallback(checkItemActivity);
    }

    @Override
    public void onClick() {
        CheckItemActivity.relocate(this.arg$1);
    }
}
