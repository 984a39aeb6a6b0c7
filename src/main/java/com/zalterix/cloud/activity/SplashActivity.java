/*
 * Asks for AppConfig.REQUIRED_PERMISSIONS as soon as the view is set up and moves on only when
 * they are granted. After a grant it waits two seconds, then opens the main screen for a logged-in
 * user or the login screen otherwise, and finishes itself. A denial leads to another request,
 * unless hasAlwaysDeniedPermission reports the denied set, in which case a dialog carrying
 * settingRequestCode is shown.
 */
package com.zalterix.cloud.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.PermissionDialogs;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Request codes: the first is given to AndPermission, the second is passed to the failure
     * dialog.
     */
    private static final int permissionRequestCode = 4096;
    private static final int settingRequestCode = 4097;
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // This two-second delay is also how long the splash stays on screen after a grant.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateNext();
                }
            }, 2000);
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // When hasAlwaysDeniedPermission returns true for the denied set, the failure dialog is shown with
            // settingRequestCode; otherwise permissions are requested again.
            if (AndPermission.hasAlwaysDeniedPermission(SplashActivity.this, deniedPermissions)) {
                PermissionDialogs.showPermissionFailedDialog(SplashActivity.this, settingRequestCode, false);
            } else {
                requestPermissions();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 30);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected void initView() {

        // The permission flow starts here, so it runs each time the view is set up.
        requestPermissions();
    }

    @Override
    protected void initData() {

    }

    final void requestPermissions() {
        AndPermission.with(this).requestCode(permissionRequestCode)
                .permission(AppConfig.REQUIRED_PERMISSIONS)
                .callback(permissionCallback)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionDialogs.showPermissionDeniedDialog(SplashActivity.this, false, rationale);
                    }
                })
                .start();
    }

    final void navigateNext() {
        // Both branches open the next screen and finish the splash screen; only the order of the
        // two calls differs.
        if (UserStore.isLoggedIn()) {
            finish();
            openActivity(MainActivity.class);
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }
}
