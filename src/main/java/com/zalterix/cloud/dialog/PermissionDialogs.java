/*
 * Builds and shows two fixed-text alert dialogs for permission problems: one for when the user has
 * already refused a request, one for when a request failed. In both, negativeDialog adds a cancel
 * button. The confirm button either resumes the Rationale or opens this app's page in system
 * settings.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.yanzhenjie.permission.Rationale;

public class PermissionDialogs {
    public static void showPermissionDeniedDialog(
            Activity activity, boolean negativeDialog, Rationale request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限被拒绝");
        builder.setMessage("您已经拒绝过我们申请授权，请您同意授权，否则功能无法正常使用！");
        if (negativeDialog) {
            builder.setNegativeButton("取消", PermissionDenyNegativeListener.getInstance());
        }
        builder.setPositiveButton("确定", PermissionDenyPositiveListener.create(request));
        builder.show();
    }

    /**
     * requestCode is passed through to startActivityForResult, so the activity can recognise the
     * return from settings.
     */
    public static void showPermissionFailedDialog(Activity activity, int requestCode, boolean negativeDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限申请失败");
        builder.setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
        if (negativeDialog) {
            builder.setNegativeButton("取消", PermissionFailNegativeListener.getInstance());
        }
        builder.setPositiveButton("确定", PermissionSettingsListener.create(activity, requestCode));
        builder.show();
    }
}
