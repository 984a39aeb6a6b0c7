/*
 * Click listener holding one LoginActivity, created only via create() because the constructor is
 * private. Each click calls the static onSubmitClick with that activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class LoginSubmitListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginSubmitListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to LoginActivity.onSubmitClick unchanged; no checks here.
        LoginActivity.onSubmitClick(activity, view);
    }
}
