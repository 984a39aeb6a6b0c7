package com.zalterix.cloud.widget.dialog.listener;

/**
 * Called when one button of a dialog is pressed. Each dialog button has its own listener.
 */
public interface DialogButtonListener {
    void onClick();
}
