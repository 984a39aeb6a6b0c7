package com.zalterix.cloud.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holds the row listener of the list dialogs under the name some callers use.
 */
public interface ItemSelectDialog {

    interface ItemSelectListener extends DialogListeners.ItemSelectListener {
        void onItemSelect(AdapterView parent, View view, int position, long id);

        @Override
        default void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onItemSelect(parent, view, position, id);
        }
    }
}
