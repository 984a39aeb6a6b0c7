/*
 * Cancel button handler for VacationRemindDialog; it dismisses the reminder at once, whichever
 * entry is showing, without cycling through the rest.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class VacationDismissListener implements View.OnClickListener {

    private final VacationRemindDialog dialog;

    private VacationDismissListener(VacationRemindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(VacationRemindDialog dialog) {
        return new VacationDismissListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
