/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to the static ExamListActivity.onRefresh. Because
 * the callback has no parameters, the activity captured by create is the only value passed.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.widget.SwipeRefreshLayout;

final class ExamListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ExamListActivity activity;

    private ExamListRefreshListener(ExamListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ExamListActivity activity) {
        return new ExamListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        ExamListActivity.onRefresh(activity);
    }
}
