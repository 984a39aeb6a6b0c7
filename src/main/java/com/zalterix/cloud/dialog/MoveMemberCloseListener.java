/*
 * Close image handler for MoveMemberDialog; it only dismisses, exactly like the cancel button, and
 * leaves the selected index and listener untouched.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MoveMemberCloseListener implements View.OnClickListener {

    private final MoveMemberDialog dialog;

    private MoveMemberCloseListener(MoveMemberDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MoveMemberDialog dialog) {
        return new MoveMemberCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
