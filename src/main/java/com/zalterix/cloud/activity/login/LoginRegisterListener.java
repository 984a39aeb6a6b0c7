/*
 * Click listener holding one LoginActivity, created only via create() because the constructor is
 * private. Each click calls the static onRegisterClick with the stored activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class LoginRegisterListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginRegisterListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to LoginActivity.onRegisterClick unchanged; no checks here.
        LoginActivity.onRegisterClick(activity, view);
    }
}
