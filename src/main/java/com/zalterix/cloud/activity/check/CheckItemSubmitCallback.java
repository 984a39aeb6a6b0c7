package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;

/**
 * Dialog button listener with no dialog reference; pressing it passes only the activity to
 * access$3600.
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
        CheckItemActivity.access$3600(this.arg$1);
    }
}
