/*
 * Keeps two views and hands them to the static LoginActivity.onKeyboardLayout on each global
 * layout pass. It stores no activity, only the two views passed to create().
 */
package com.zalterix.cloud.activity.login;

import android.view.View;
import android.view.ViewTreeObserver;

final class LoginGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View topView;

    private final View bottomView;

    private LoginGlobalLayoutListener(View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(View topView, View bottomView) {
        return new LoginGlobalLayoutListener(topView, bottomView);
    }

    @Override
    public void onGlobalLayout() {
        // This runs on every layout pass of the tree the listener is registered with, so the
        // handler may be called many times.
        LoginActivity.onKeyboardLayout(topView, bottomView);
    }
}
