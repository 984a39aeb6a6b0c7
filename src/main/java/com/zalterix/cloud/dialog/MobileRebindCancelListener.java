/*
 * Gives MobileRebindDialog's cancel button a listener built through create. It holds only the
 * dialog it closes.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

/**
 * Cancel-button handler; like close, it dismisses without calling the callback.
 */
final class MobileRebindCancelListener implements View.OnClickListener {
    private final MobileRebindDialog dialog;

    private MobileRebindCancelListener(MobileRebindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileRebindDialog dialog) {
        return new MobileRebindCancelListener(dialog);
    }

    @Override
    public void onClick(View view) {
        // The dialog's callback is never read here.
        dialog.dismiss();
    }
}
