/*
 * Click handler for MobileBindDialog's close image; it dismisses the dialog and never notifies the
 * bind listener, the same as the cancel button.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MobileBindCloseListener implements View.OnClickListener {

    private final MobileBindDialog dialog;

    private MobileBindCloseListener(MobileBindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MobileBindDialog dialog) {
        return new MobileBindCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
