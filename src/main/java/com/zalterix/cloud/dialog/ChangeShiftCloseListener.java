/*
 * Click listener that dismisses the ChangeShiftDialog it was created for; the dialog attaches it
 * to its cancel button in setUiBeforeShow.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class ChangeShiftCloseListener implements View.OnClickListener {
    private final ChangeShiftDialog dialog;

    private ChangeShiftCloseListener(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static View.OnClickListener create(ChangeShiftDialog dialog) {
        return new ChangeShiftCloseListener(dialog);
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
