package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;

/**
 * Dialog button listener with no dialog reference; pressing it passes only the activity to
 * leaveStore.
 */
final class CheckItemLeaveStoreCallback implements BaseDialog.DialogButtonListener {
    private final CheckItemActivity activity;

    private CheckItemLeaveStoreCallback(CheckItemActivity checkItemActivity) {
        this.activity = checkItemActivity;
    }

    public static BaseDialog.DialogButtonListener create(CheckItemActivity checkItemActivity) {
        return new CheckItemLeaveStoreCallback(checkItemActivity);
    }

    @Override
    public void onClick() {
        CheckItemActivity.leaveStore(this.activity);
    }
}
