/*
 * Click listener holding one RegisterActivity, created only through create() since the constructor
 * is private. Every click calls the static onGetCodeClick with the stored activity and the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class RegisterGetCodeClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterGetCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterGetCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to RegisterActivity.onGetCodeClick unchanged; nothing is checked here.
        RegisterActivity.onGetCodeClick(activity, view);
    }
}
