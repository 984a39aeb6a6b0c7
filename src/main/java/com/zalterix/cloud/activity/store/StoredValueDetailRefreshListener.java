/*
 * Reloads the first page of the store's flow on pull-to-refresh; page 1 is passed directly, and
 * the page counter changes only when that response arrives.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoredValueDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final StoredValueDetailActivity activity;

    private StoredValueDetailRefreshListener(StoredValueDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(StoredValueDetailActivity activity) {
        return new StoredValueDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.presenter.loadStoredFlow(1, activity.store.getStoreuid());
    }
}
