/*
 * Sends a click on the state view's retry control to UserScoreListActivity.onRetryClick, which
 * shows the loading state and re-requests the current pageIndex.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class UserScoreListRetryListener implements View.OnClickListener {
    private final UserScoreListActivity activity;

    private UserScoreListRetryListener(UserScoreListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UserScoreListActivity activity) {
        return new UserScoreListRetryListener(activity);
    }

    @Override
    public void onClick(View v) {
        UserScoreListActivity.onRetryClick(activity, v);
    }
}
