/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to the static
 * ClerkOrManagerResultListActivity.onRefresh. The refresh callback has no parameters, so the
 * activity captured by create is the only value handed over.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.widget.SwipeRefreshLayout;

final class ClerkOrManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ClerkOrManagerResultListActivity activity;

    private ClerkOrManagerRefreshListener(ClerkOrManagerResultListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ClerkOrManagerResultListActivity activity) {
        return new ClerkOrManagerRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        ClerkOrManagerResultListActivity.onRefresh(activity);
    }
}
