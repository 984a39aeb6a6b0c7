/*
 * Routes a view click to ActionDialog.handleClick with the dialog captured by create() and the
 * clicked view, so one instance can be set on any of that dialog's views.
 */
package com.zalterix.cloud.dialog;

import android.view.View;
import com.zalterix.cloud.widget.dialog.ActionDialog;

final class ActionDialogClickListener implements View.OnClickListener {

    private final ActionDialog dialog;

    private ActionDialogClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ActionDialog dialog) {
        return new ActionDialogClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        ActionDialog.handleClick(dialog, v);
    }
}
