package com.zalterix.cloud.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Holds no state, so one shared instance serves every bind dialog. Keys other than back return
 * false and get the normal handling.
 */
final class MobileBindKeyListener implements DialogInterface.OnKeyListener {

    private static final MobileBindKeyListener instance = new MobileBindKeyListener();

    private MobileBindKeyListener() {

    }

    public static DialogInterface.OnKeyListener getInstance() {
        return instance;
    }


    // Consumes the back key so the dialog cannot be closed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
