package com.zalterix.cloud.dialog;

import android.view.View;

final class MobileBindSureListener2 implements View.OnClickListener {
    private final MobileBindDialog2 dialog;

    private MobileBindSureListener2(MobileBindDialog2 dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog2 dialog) {
        return new MobileBindSureListener2(dialog);
    }

    @Override
    public void onClick(View view) {
        // The callback is optional; the dialog dismisses after it runs, whether or not one is set.
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
