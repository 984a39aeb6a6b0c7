package com.zalterix.cloud.dialog;

import android.view.View;

/**
 * Close icon handler that only dismisses the tip dialog.
 */
final class FuncTipCloseListener implements View.OnClickListener {

    private final FuncTipDialog dialog;

    private FuncTipCloseListener(FuncTipDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(FuncTipDialog dialog) {
        return new FuncTipCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
