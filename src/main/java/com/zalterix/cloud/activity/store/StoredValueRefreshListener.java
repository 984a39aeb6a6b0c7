/*
 * Reloads the first stored-value page with the current keyword on pull-to-refresh; the page
 * counter is not reset here, but it becomes 2 once a non-empty first page arrives.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoredValueRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final StoredValueActivity activity;

    private StoredValueRefreshListener(StoredValueActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(StoredValueActivity activity) {
        return new StoredValueRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.presenter.loadStoredValues(1, activity.keyword);
    }
}
