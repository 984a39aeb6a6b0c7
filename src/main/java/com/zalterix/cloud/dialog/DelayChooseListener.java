/*
 * Click listener for DelayAppDialog's date-choice area. Each tap calls chooseDate, which opens a
 * new date picker starting at today.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class DelayChooseListener implements View.OnClickListener {

    private final DelayAppDialog dialog;

    private DelayChooseListener(DelayAppDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DelayAppDialog dialog) {
        return new DelayChooseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.chooseDate();
    }
}
