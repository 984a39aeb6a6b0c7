package com.zalterix.cloud.activity.login;

import android.view.View;

import com.zalterix.cloud.ui.user.choice.EnterpriseAdapter;

/**
 * Implements the enterprise adapter's item-click interface for one LoginEnListActivity. That
 * interface supplies only a view and a position, with no holder, and both go to the static
 * onEnterpriseItemClick together with the activity stored by create().
 */
final class LoginEnListItemClickListener implements EnterpriseAdapter.OnEnItemClickListener {
    private final LoginEnListActivity activity;

    private LoginEnListItemClickListener(LoginEnListActivity activity) {
        this.activity = activity;
    }

    public static EnterpriseAdapter.OnEnItemClickListener create(LoginEnListActivity activity) {
        return new LoginEnListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The view and position pass to LoginEnListActivity.onEnterpriseItemClick as given, without a range
        // check.
        LoginEnListActivity.onEnterpriseItemClick(activity, v, position);
    }
}
