/*
 * Click listener holding one ResetPasswordActivity, created only through create() because the
 * constructor is private. Every click calls the static onToggleNewPassword, passing the stored
 * activity first and then the clicked view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ResetPasswordToggleNewPasswordClickListener implements View.OnClickListener {
    private final ResetPasswordActivity activity;

    private ResetPasswordToggleNewPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPasswordActivity activity) {
        return new ResetPasswordToggleNewPasswordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to ResetPasswordActivity.onToggleNewPassword unchanged; nothing is checked here.
        ResetPasswordActivity.onToggleNewPassword(activity, view);
    }
}
