package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;

/**
 * Dialog button listener with no dialog reference; pressing it passes only the activity to
 * leaveStore.
 */
final class CheckItemSubmitCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity arg$1;

    private CheckItemSubmitCallback(CheckItemActivity checkItemActivity) {
        this.arg$1 = checkItemActivity;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemSubmitCallback(checkItemActivity);
    }

    @Override
    public void onClick() {
        CheckItemActivity.leaveStore(this.arg$1);
    }
}
