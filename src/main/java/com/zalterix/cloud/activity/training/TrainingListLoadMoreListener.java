/*
 * Bridges the refresh library's argument-less load-more callback to the static
 * TrainingListActivity.onLoadMore, supplying the activity captured by create as the context the
 * handler receives.
 */
package com.zalterix.cloud.activity.training;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class TrainingListLoadMoreListener implements OnLoadMoreListener {

    private final TrainingListActivity activity;

    private TrainingListLoadMoreListener(TrainingListActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(TrainingListActivity activity) {
        return new TrainingListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        TrainingListActivity.onLoadMore(activity);
    }
}
