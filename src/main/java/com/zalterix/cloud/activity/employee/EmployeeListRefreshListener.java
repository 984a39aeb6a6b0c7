/*
 * Connects SwipeRefreshLayout's pull-to-refresh callback to EmployeeListActivtiy.refreshData; the
 * private constructor leaves create, which returns it typed as OnRefreshListener, as the only
 * factory.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v4.widget.SwipeRefreshLayout;

final class EmployeeListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EmployeeListActivtiy activity;

    private EmployeeListRefreshListener(EmployeeListActivtiy activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(EmployeeListActivtiy activity) {
        return new EmployeeListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }
}
