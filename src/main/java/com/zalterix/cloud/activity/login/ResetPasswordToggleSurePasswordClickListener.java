/*
 * Click listener holding one ResetPasswordActivity, created only through create() because the
 * constructor is private. Every click calls the static onToggleSurePassword, passing the stored
 * activity first and then the clicked view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ResetPasswordToggleSurePasswordClickListener implements View.OnClickListener {
    private final ResetPasswordActivity activity;

    private ResetPasswordToggleSurePasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPasswordActivity activity) {
        return new ResetPasswordToggleSurePasswordClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ResetPasswordActivity.onToggleSurePassword unchanged; nothing is checked here.
        ResetPasswordActivity.onToggleSurePassword(activity, v);
    }
}
