package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;

/**
 * Dialog button listener with no dialog reference; pressing it passes only the activity to
 * relocate.
 */
final class CheckItemRelocateCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity activity;

    private CheckItemRelocateCallback(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemRelocateCallback(checkItemActivity);
    }

    @Override
    public void onClick() {
        CheckItemActivity.relocate(this.activity);
    }
}
