package com.zalterix.cloud.widget.dialog.listener;

/**
 * The button listener under the name some callers use.
 */
public interface OnButtonClickListener extends DialogButtonListener {
}
