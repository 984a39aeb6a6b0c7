/*
 * Button action that ends the session in a fixed order. It closes the activity and the main
 * screen, dismisses the dialog, resets the saved store id and name, and deletes the current user.
 * It then clears notifications, finishes all tracked activities and starts the login screen.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.content.Intent;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogButtons;

final class LogoutAction implements DialogButtons.DialogButtonListener {

    private final Activity activity;
    private final ConfirmDialog dialog;

    private LogoutAction(Activity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogButtons.DialogButtonListener create(Activity activity, ConfirmDialog dialog) {
        return new LogoutAction(activity,dialog);
    }

    @Override
    public void onClick() {
        if (activity instanceof Activity) {
            activity.finish();
            YxtApp.getInstance().finishActivityByClass(MainActivity.class);
        }
        dialog.dismiss();

        // Read before the saved values are reset, so the user to delete is still known.
        UserBean currentUser = UserStore.getCurrentUser();

        // The values -1 and an empty name reset the saved store selection.
        SpUtils.putLong("sp_storeid", -1L);
        SpUtils.putString("sp_storename", "");
        // When no user is current, nothing is deleted and the rest still runs.
        if (currentUser != null) {
            UserStore.deleteUser(currentUser);
        }
        CommonUtils.clearNotifications(activity);
        YxtApp.getInstance().finishAll();
        // 重新登录
        Intent intent = new Intent();
        // The login screen is started after every tracked activity has been finished, with the
        // already finished activity as the Intent context.
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
