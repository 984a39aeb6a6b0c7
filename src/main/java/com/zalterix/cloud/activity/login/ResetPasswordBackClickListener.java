/*
 * Click listener holding one ResetPasswordActivity, created only through create() because the
 * constructor is private. Every click calls the static onBackClick, passing the stored activity
 * and then the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ResetPasswordBackClickListener implements View.OnClickListener {
    private final ResetPasswordActivity activity;

    private ResetPasswordBackClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPasswordActivity activity) {
        return new ResetPasswordBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to ResetPasswordActivity.onBackClick unchanged; nothing is checked here.
        ResetPasswordActivity.onBackClick(activity, view);
    }
}
