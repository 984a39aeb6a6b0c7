/*
 * Adapts a SwipeRefreshLayout pull-to-refresh gesture into a call to the static onListRefresh
 * handler of ClerkSingleRankListActivtiy for the bound activity.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v4.widget.SwipeRefreshLayout;

final class ClerkSingleRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ClerkSingleRankListActivtiy activity;

    private ClerkSingleRankRefreshListener(ClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ClerkSingleRankListActivtiy activity) {
        return new ClerkSingleRankRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        ClerkSingleRankListActivtiy.onListRefresh(activity);
    }
}
