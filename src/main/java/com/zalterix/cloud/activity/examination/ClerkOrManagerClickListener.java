/*
 * Turns a View click into a call to the static ClerkOrManagerResultListActivity.onClick, passing
 * the activity captured by create and the clicked view; the listener holds no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ClerkOrManagerClickListener implements View.OnClickListener {
    private final ClerkOrManagerResultListActivity activity;

    private ClerkOrManagerClickListener(ClerkOrManagerResultListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClerkOrManagerResultListActivity activity) {
        return new ClerkOrManagerClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ClerkOrManagerResultListActivity.onClick(activity, v);
    }
}
