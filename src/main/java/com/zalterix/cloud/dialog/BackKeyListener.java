/*
 * Stateless key listener that swallows the Back key on a dialog; one shared instance is handed out
 * because it holds no state.
 */
package com.zalterix.cloud.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {

    private static final BackKeyListener INSTANCE = new BackKeyListener();

    private BackKeyListener() {
    }

    public static DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //屏蔽后退键
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Returning true marks the event as consumed, so Back cannot cancel the dialog; both
            // key-down and key-up are caught because the action is never checked.
            return true;
        }
        return false;
    }
}
