package com.zalterix.cloud.activity.login;

import android.view.View;

/**
 * Click listener holding one LoginActivity, created only via create() because the constructor is
 * private. Each click calls the static onExperienceClick with the stored activity and the view.
 */
final class LoginExperienceClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginExperienceClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginExperienceClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to LoginActivity.onExperienceClick unchanged; no checks here.
        LoginActivity.onExperienceClick(activity, v);
    }
}
