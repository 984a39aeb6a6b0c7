/*
 * Confirm passes text, the BottomChoiceDialog and a salesPerson string. Notice, warning, delete,
 * error and copy each carry one string.
 */
package com.zalterix.cloud.misc.callback;

import com.zalterix.cloud.widget.BottomChoiceDialog;

public interface TextCallback {
    void onConfirm(String text, BottomChoiceDialog bottomChoiceDialog, String salesPerson);
    void onNotice(String text);
    void onWarning(String text);
    void onDelete(String text);
    void onError(String errorText);
    void onCopy(String copyText);
}
