/*
 * Click listener holding one ResetPasswordActivity, created only through create() because the
 * constructor is private. Every click calls the static onSubmitClick, passing the stored activity
 * and then the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ResetPasswordSubmitClickListener implements View.OnClickListener {
    private final ResetPasswordActivity activity;

    private ResetPasswordSubmitClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPasswordActivity activity) {
        return new ResetPasswordSubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to ResetPasswordActivity.onSubmitClick unchanged; nothing is checked here.
        ResetPasswordActivity.onSubmitClick(activity, view);
    }
}
