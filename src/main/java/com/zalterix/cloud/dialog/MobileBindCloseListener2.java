package com.zalterix.cloud.dialog;

import android.view.View;

/**
 * Close-icon handler; dismisses without calling the callback.
 */
final class MobileBindCloseListener2 implements View.OnClickListener {
    private final MobileBindDialog2 dialog;

    private MobileBindCloseListener2(MobileBindDialog2 dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog2 dialog) {
        return new MobileBindCloseListener2(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
