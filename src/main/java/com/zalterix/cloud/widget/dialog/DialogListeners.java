package com.zalterix.cloud.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listeners of the dialogs in this package.
 */
public final class DialogListeners {

    private DialogListeners() {
    }

    public interface DialogButtonListener extends com.zalterix.cloud.widget.dialog.listener.DialogButtonListener {
    }

    /**
     * Called when a row of a list dialog is tapped.
     */
    public interface ItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
