/*
 * Click listener holding one ForgetPasswordActivity, created only through create() since the
 * constructor is private. Every click calls the static onBackClick, passing the stored activity
 * first and then the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ForgetPasswordBackListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPasswordActivity activity) {
        return new ForgetPasswordBackListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ForgetPasswordActivity.onBackClick unchanged; nothing is checked
        // here.
        ForgetPasswordActivity.onBackClick(activity, v);
    }
}
