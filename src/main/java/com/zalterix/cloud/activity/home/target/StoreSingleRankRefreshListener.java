/*
 * Adapts a SwipeRefreshLayout pull-to-refresh gesture into a call to the static onListRefresh
 * handler of StoreSingleRankListActivtiy for the bound activity.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoreSingleRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final StoreSingleRankListActivtiy activity;

    private StoreSingleRankRefreshListener(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(StoreSingleRankListActivtiy activity) {
        return new StoreSingleRankRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        StoreSingleRankListActivtiy.onListRefresh(activity);
    }
}
