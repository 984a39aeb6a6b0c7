package com.zalterix.cloud.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * The action sheet under the name the punch screens use.
 */
public class ItemSheetDialog extends ActionSheetDialog {

    public ItemSheetDialog(Context context, String[] items, View animateView) {
        super(context, items, animateView);
    }
}
