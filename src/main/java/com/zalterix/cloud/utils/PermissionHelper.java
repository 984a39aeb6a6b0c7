package com.zalterix.cloud.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.e;

import java.util.List;

/**
 * setCallback must be called before requestPermissions, since results go straight to callback.
 */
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
     * Only the request code is passed on. The granted and denied permission lists are dropped.
     */
    private e permissionListener = new e() {
        @Override
        public void a(int requestCode, @NonNull List<String> grantPermissions) {
            callback.onGranted(requestCode);
        }

        @Override
        public void b(int requestCode, @NonNull List<String> deniedPermissions) {
            callback.onDenied(requestCode);
        }
    };

    public void requestPermissions(int requestCode, String... permissions) {
        com.yanzhenjie.permission.a_2.c(context)
                .b(requestCode)
                .b(permissions)
                .b(permissionListener)
                .c();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
}
