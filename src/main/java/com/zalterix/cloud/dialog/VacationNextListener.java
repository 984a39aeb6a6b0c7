/*
 * Next button handler for VacationRemindDialog; each click shows the following entry through
 * showNext, going back to the first after the last.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class VacationNextListener implements View.OnClickListener {

    private final VacationRemindDialog dialog;

    private VacationNextListener(VacationRemindDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(VacationRemindDialog dialog) {
        return new VacationNextListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.showNext();
    }
}
