/*
 * Forwards the refresh library's argument-free load-more callback to the static
 * ExamListActivity.onLoadMore, passing only the activity captured by create.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class ExamListLoadMoreListener implements OnLoadMoreListener {
    private final ExamListActivity activity;

    private ExamListLoadMoreListener(ExamListActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(ExamListActivity activity) {
        return new ExamListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        ExamListActivity.onLoadMore(activity);
    }
}
