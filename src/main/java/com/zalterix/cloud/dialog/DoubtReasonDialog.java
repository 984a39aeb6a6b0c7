package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The reject-reason dialog under the name the target doubt screen uses.
 */
public class DoubtReasonDialog extends RejectReasonDialog {

    public DoubtReasonDialog(Context context) {
        super(context);
    }
}
