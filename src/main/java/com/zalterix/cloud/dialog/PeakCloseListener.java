/*
 * Click listener that dismisses the PeakExceptionDialog it was created for; the dialog attaches it
 * to its close image.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class PeakCloseListener implements View.OnClickListener {
    private final PeakExceptionDialog dialog;

    private PeakCloseListener(PeakExceptionDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PeakExceptionDialog dialog) {
        return new PeakCloseListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
