/*
 * Cancel button handler for MoveMemberDialog; it dismisses without reading the selection or
 * calling OnMemberSelectedListener, so any chosen group is discarded.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MoveMemberCancelListener implements View.OnClickListener {

    private final MoveMemberDialog dialog;

    private MoveMemberCancelListener(MoveMemberDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MoveMemberDialog dialog) {
        return new MoveMemberCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
