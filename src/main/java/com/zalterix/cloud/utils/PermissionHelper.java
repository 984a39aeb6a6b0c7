/*
 * Wraps AndPermission so callers request runtime permissions with a request code and get a
 * two-method result callback. The inner listener forwards each success or failure, with its
 * request code, to the callback set through setCallback.
 */
package com.zalterix.cloud.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PermissionHelper {
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }

    private Context context;
    private PermissionCallback callback;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Calls callback without a null check, so setCallback must be called before any request result
     * can arrive.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            callback.onGranted(requestCode);
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            callback.onDenied(requestCode);
        }
    };

    /**
     * The permissions are passed through as given. The result reaches callback through
     * permissionListener, tagged with requestCode.
     */
    public void requestPermissions(int requestCode, String... permissions) {
        AndPermission.with(context)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(permissionListener)
                .start();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
}
