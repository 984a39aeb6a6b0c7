/*
 * Confirm handler for MoveMemberDialog: if a row was tapped, it passes items.get(selectedIndex) to
 * the listener; with nothing chosen (-1) it does nothing. It never dismisses the dialog itself.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

final class MoveMemberSureListener implements View.OnClickListener {

    private final MoveMemberDialog dialog;

    private MoveMemberSureListener(MoveMemberDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MoveMemberDialog dialog) {
        return new MoveMemberSureListener(dialog);
    }

    @Override
    public void onClick(View v) {
        if (dialog.selectedIndex != -1) {
            dialog.listener.onSelected(dialog.items.get(dialog.selectedIndex));
        }
    }
}
