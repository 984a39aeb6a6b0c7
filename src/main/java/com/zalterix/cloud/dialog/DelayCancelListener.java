/*
 * Click listener for the delay dialog's cancel button. It only dismisses, so the
 * DateSelectListener is never called and any chosen date is dropped.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class DelayCancelListener implements View.OnClickListener {

    private final DelayAppDialog dialog;

    private DelayCancelListener(DelayAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DelayAppDialog dialog) {
        return new DelayCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
