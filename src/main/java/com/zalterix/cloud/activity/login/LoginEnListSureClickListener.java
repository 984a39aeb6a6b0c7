package com.zalterix.cloud.activity.login;

import android.view.View;

/**
 * Click listener holding one LoginEnListActivity, created only through create() since the
 * constructor is private. Every click calls the static onSureClick with the stored activity and
 * the view.
 */
final class LoginEnListSureClickListener implements View.OnClickListener {
    private final LoginEnListActivity activity;

    private LoginEnListSureClickListener(LoginEnListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginEnListActivity activity) {
        return new LoginEnListSureClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to LoginEnListActivity.onSureClick unchanged; nothing is checked here.
        LoginEnListActivity.onSureClick(activity, view);
    }
}
