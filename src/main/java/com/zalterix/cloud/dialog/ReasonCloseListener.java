/*
 * Click listener for ReasonDialog's close image. It only dismisses, so no reason is reported to
 * the ReasonSelectListener.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class ReasonCloseListener implements View.OnClickListener {

    private final ReasonDialog dialog;

    private ReasonCloseListener(ReasonDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ReasonDialog dialog) {
        return new ReasonCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
