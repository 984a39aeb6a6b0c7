package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The tip dialog under the name the job menu uses.
 */
public class HintDialog extends FuncTipDialog {

    public HintDialog(Context context) {
        super(context);
    }
}
