package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Captures two doubles when the prompt is built. On confirm, access$2400 receives those saved
 * values, not current ones.
 */
final class StoreSignLocationCallback implements PromptDialog.OnPromptConfirmListener {
    private final StoreSignMapActivity arg$1;
    private final double arg$2;
    private final double arg$3;

    private StoreSignLocationCallback(StoreSignMapActivity storeSignMapActivity, double d, double d2) {
        this.arg$1 = storeSignMapActivity;
        this.arg$2 = d;
        this.arg$3 = d2;
    }

    public static PromptDialog.OnPromptConfirmListener create(StoreSignMapActivity storeSignMapActivity, double d, double d2) {
        return new StoreSignLocationCallback(storeSignMapActivity, d, d2);
    }

    @Override
    public void onConfirm() {
        StoreSignMapActivity.access$2400(this.arg$1, this.arg$2, this.arg$3);
    }
}
