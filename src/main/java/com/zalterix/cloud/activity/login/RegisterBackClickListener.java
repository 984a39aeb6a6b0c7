/*
 * Click listener holding one RegisterActivity, created only through create() since the constructor
 * is private. Every click calls the static onBackClick with the stored activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to RegisterActivity.onBackClick unchanged; nothing is checked here.
        RegisterActivity.onBackClick(activity, v);
    }
}
