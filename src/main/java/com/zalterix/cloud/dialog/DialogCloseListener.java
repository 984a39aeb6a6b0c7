/*
 * Click listener that holds an AutoShiftDialog. Each click is passed, with its view, to the static
 * AutoShiftDialog.onCloseClick, which does all the handling.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

    private final AutoShiftDialog dialog;

    private DialogCloseListener(AutoShiftDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AutoShiftDialog dialog) {
        return new DialogCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        AutoShiftDialog.onCloseClick(dialog,v);
    }
}
