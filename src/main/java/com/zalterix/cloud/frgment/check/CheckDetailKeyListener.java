/*
 * Routes key events from a dialog to the static CheckDetailFragment.handleKey, adding the fragment
 * and BottomChoiceDialog captured in create.
 */
package com.zalterix.cloud.frgment.check;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zalterix.cloud.widget.BottomChoiceDialog;

// 类外部按键监听器类
final class CheckDetailKeyListener implements DialogInterface.OnKeyListener {

    private final CheckDetailFragment fragment;
    private final BottomChoiceDialog dialog;

    private CheckDetailKeyListener(CheckDetailFragment fragment, BottomChoiceDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(CheckDetailFragment fragment, BottomChoiceDialog dialog) {
        return new CheckDetailKeyListener(fragment, dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The handler's boolean is returned as is; under DialogInterface.OnKeyListener, true marks
        // the key as consumed so the dialog skips its default handling.
        return CheckDetailFragment.handleKey(fragment, dialog, dialogInterface, keyCode, event);
    }
}
