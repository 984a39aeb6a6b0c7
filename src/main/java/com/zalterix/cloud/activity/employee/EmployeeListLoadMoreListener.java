/*
 * Connects the refresh library's load-more callback to EmployeeListActivtiy.loadMoreData; the
 * private constructor leaves the static create factory, typed as OnLoadMoreListener, as the only
 * way to build one.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class EmployeeListLoadMoreListener implements OnLoadMoreListener {
    private final EmployeeListActivtiy activity;

    private EmployeeListLoadMoreListener(EmployeeListActivtiy activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(EmployeeListActivtiy activity) {
        return new EmployeeListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        activity.loadMoreData();
    }
}
