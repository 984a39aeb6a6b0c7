/*
 * Forwards the confirm button's click to ChangeShiftDialog.onSureClick, which validates both
 * selections and, if they pass, hands the built lists to the dialog's callback.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class ChangeShiftSureListener implements View.OnClickListener {
    private final ChangeShiftDialog dialog;

    private ChangeShiftSureListener(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static View.OnClickListener create(ChangeShiftDialog dialog) {
        return new ChangeShiftSureListener(dialog);
    }


    @Override
    public void onClick(View view) {
        ChangeShiftDialog.onSureClick(dialog, view);
    }
}
