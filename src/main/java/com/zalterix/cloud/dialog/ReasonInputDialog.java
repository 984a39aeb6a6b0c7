package com.zalterix.cloud.dialog;

import android.content.Context;

/**
 * The reject-reason dialog under the name the approval screens use.
 */
public class ReasonInputDialog extends RejectReasonDialog {

    public ReasonInputDialog(Context context) {
        super(context);
    }
}
