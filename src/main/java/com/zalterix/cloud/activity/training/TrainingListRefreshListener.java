/*
 * Turns each pull-to-refresh gesture of a SwipeRefreshLayout into a call to the static
 * TrainingListActivity.onRefresh, supplying the activity captured by create because the refresh
 * callback carries no arguments.
 */
package com.zalterix.cloud.activity.training;

import android.support.v4.widget.SwipeRefreshLayout;

final class TrainingListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final TrainingListActivity activity;

    private TrainingListRefreshListener(TrainingListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(TrainingListActivity activity) {
        return new TrainingListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        TrainingListActivity.onRefresh(activity);
    }
}
