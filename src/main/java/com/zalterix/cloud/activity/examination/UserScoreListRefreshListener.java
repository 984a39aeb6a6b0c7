/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to UserScoreListActivity.onRefreshList, which
 * resets pageIndex to 1 and reloads the first page for the stored user.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.widget.SwipeRefreshLayout;

final class UserScoreListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UserScoreListActivity activity;

    private UserScoreListRefreshListener(UserScoreListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(UserScoreListActivity activity) {
        return new UserScoreListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        UserScoreListActivity.onRefreshList(activity);
    }
}
