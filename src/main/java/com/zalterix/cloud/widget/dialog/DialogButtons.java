package com.zalterix.cloud.widget.dialog;

/**
 * Holds the dialog button listener under the name some callers use.
 */
public interface DialogButtons {

    interface DialogButtonListener extends com.zalterix.cloud.widget.dialog.listener.DialogButtonListener {
    }
}
