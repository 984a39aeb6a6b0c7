package com.zalterix.cloud.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * A confirm dialog whose button presses are called actions.
 */
public class ActionDialog extends ConfirmDialog {

    public interface OnActionListener extends com.zalterix.cloud.widget.dialog.listener.DialogButtonListener {
        void onAction();

        @Override
        default void onClick() {
            onAction();
        }
    }

    public ActionDialog(Context context) {
        super(context);
    }

    /**
     * Runs the action of the pressed button view (its position in the button row).
     */
    public static void handleClick(ActionDialog dialog, View v) {
        dialog.performButton(v);
    }
}
