/*
 * Click listener holding one LoginActivity, created only via create() because the constructor is
 * private. Each click calls the static onTogglePassword with that activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class LoginAccountToggleListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginAccountToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginAccountToggleListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to LoginActivity.onTogglePassword unchanged; no checks here.
        LoginActivity.onTogglePassword(activity, v);
    }
}
