package com.zalterix.cloud.activity.login;

import android.view.View;

/**
 * Click listener that keeps the activity and forwards each click.
 */
final class ForgetPasswordSendCodeListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    private ForgetPasswordSendCodeListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ForgetPasswordActivity activity) {
        return new ForgetPasswordSendCodeListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ForgetPasswordActivity.onGetCodeClick unchanged; nothing is checked
        // here, not even repeated taps.
        ForgetPasswordActivity.onGetCodeClick(activity, v);
    }
}
