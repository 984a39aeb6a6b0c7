/*
 * Builds and shows a ConfirmDialog with the given message and a single relogin button handled by
 * LogoutAction. Outside taps and the Back key are both blocked, so that button is the way out of
 * the dialog.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.graphics.Color;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogButtons;

public class LoginExpiredHelper {

    public static void showReloginDialog(Activity activity, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setShowTitle(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        // The background color has alpha 0, so it is fully transparent.
        confirmDialog.setBackgroundColor(Color.parseColor("#00000000"));
        confirmDialog.setMessage(message);
        confirmDialog.setMessageColor(Color.parseColor("#000000"));
        confirmDialog.setMessageSize(8.0f);
        confirmDialog.setButtonTexts(new String[]{"重新登录"});
        confirmDialog.setButtonAlignment(1);
        confirmDialog.setButtonColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        // BackKeyListener consumes Back, so the dialog cannot be cancelled that way.
        confirmDialog.setOnKeyListener(BackKeyListener.getInstance());
        confirmDialog.setButtonListeners(new DialogButtons.DialogButtonListener[]{LogoutAction.create(activity, confirmDialog)});
        confirmDialog.show();
    }
}
