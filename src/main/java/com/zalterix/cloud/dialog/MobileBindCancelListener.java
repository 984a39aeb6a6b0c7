/*
 * Click handler for the cancel button of MobileBindDialog: it only dismisses the dialog, and never
 * calls the bind listener the way the confirm button's handler does.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MobileBindCancelListener implements View.OnClickListener {

    private final MobileBindDialog dialog;

    private MobileBindCancelListener(MobileBindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog dialog) {
        return new MobileBindCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
