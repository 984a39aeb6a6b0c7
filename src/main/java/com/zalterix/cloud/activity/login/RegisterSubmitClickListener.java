/*
 * Click listener holding one RegisterActivity, created only through create() since the constructor
 * is private. Every click calls the static onSubmitClick with the stored activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class RegisterSubmitClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to RegisterActivity.onSubmitClick unchanged; nothing is checked here.
        RegisterActivity.onSubmitClick(activity, v);
    }
}
