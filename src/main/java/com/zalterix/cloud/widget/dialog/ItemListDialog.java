package com.zalterix.cloud.widget.dialog;

import android.content.Context;

/**
 * A list of choices in the middle of the screen under a title bar, without a cancel button.
 */
public class ItemListDialog extends ActionSheetDialog {

    public ItemListDialog(Context context, String[] items) {
        super(context, items, false);
    }
}
