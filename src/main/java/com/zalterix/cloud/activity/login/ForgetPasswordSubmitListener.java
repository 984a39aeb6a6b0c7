/*
 * Click listener holding one ForgetPasswordActivity, created only through create() since the
 * constructor is private. Every click calls the static onSubmitClick, passing the stored activity
 * first and then the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ForgetPasswordSubmitListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordSubmitListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPasswordActivity activity) {
        return new ForgetPasswordSubmitListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ForgetPasswordActivity.onSubmitClick unchanged; nothing is checked
        // here.
        ForgetPasswordActivity.onSubmitClick(activity, v);
    }
}
