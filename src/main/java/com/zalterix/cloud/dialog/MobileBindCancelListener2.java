package com.zalterix.cloud.dialog;

import android.view.View;

/**
 * Cancel-button handler; like close, it dismisses without calling the callback.
 */
final class MobileBindCancelListener2 implements View.OnClickListener {
    private final MobileBindDialog2 dialog;

    private MobileBindCancelListener2(MobileBindDialog2 dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog2 dialog) {
        return new MobileBindCancelListener2(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
