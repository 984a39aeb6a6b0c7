package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Title-bar back listener. It passes the clicked view and the captured activity to
 * NewCheckItemActivity.onBackClick.
 */
final class NewCheckItemBackClickListener implements View.OnClickListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemBackClickListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckItemActivity activity) {
        return new NewCheckItemBackClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewCheckItemActivity.onBackClick(this.activity, view);
    }
}
