/*
 * Calls the activity's static onRefresh when a swipe-to-refresh gesture fires. Only the activity
 * captured when the listener was created is passed, because the refresh callback carries no
 * arguments.
 */
package com.zalterix.cloud.activity.learn;

import android.support.v4.widget.SwipeRefreshLayout;

final class DataListOfPositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionRefreshListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        DataListOfPositionActivity.onRefresh(activity);
    }
}
