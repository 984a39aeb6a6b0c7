/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to SecondedStoreActivity.refreshStoreList.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v4.widget.SwipeRefreshLayout;

final class SecondedStoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SecondedStoreActivity activity;

    private SecondedStoreRefreshListener(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SecondedStoreActivity activity) {
        return new SecondedStoreRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        // Nothing here calls setRefreshing(false), so ending the refresh spinner is left to the
        // activity side.
        activity.refreshStoreList();
    }
}
