/*
 * Supplies one shared dialog key listener for fragment loading dialogs; it reports back as handled
 * so the dialog is not cancelled by back.
 */
package com.zalterix.cloud.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FragmentKeyListener implements DialogInterface.OnKeyListener {

    private static final FragmentKeyListener INSTANCE = new FragmentKeyListener();

    private FragmentKeyListener(){

    }

    public static DialogInterface.OnKeyListener getInstance(){
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
