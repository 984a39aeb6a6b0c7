package com.zalterix.cloud.activity.login;

import android.view.View;

/**
 * Click listener holding one LoginActivity, created only via create() because the constructor is
 * private. Each click calls the static onForgetClick with the stored activity and the view.
 */
final class LoginForgetPasswordListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginForgetPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginForgetPasswordListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to LoginActivity.onForgetClick unchanged; nothing is checked here.
        LoginActivity.onForgetClick(activity, view);
    }
}
