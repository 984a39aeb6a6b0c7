/*
 * Shared key listener that consumes the back key, so back cannot close a dialog that uses it;
 * every other key returns false and gets the default handling.
 */
package com.zalterix.cloud.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MobileRebindKeyListener implements DialogInterface.OnKeyListener {
    private static final MobileRebindKeyListener instance = new MobileRebindKeyListener();

    private MobileRebindKeyListener() {
    }

    public static DialogInterface.OnKeyListener getInstance() {
        return instance;
    }

    // 禁止手机返回键
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the event as handled; onKey receives both the down and the up event
        // of the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false; // 默认返回 false
        }
    }
}
