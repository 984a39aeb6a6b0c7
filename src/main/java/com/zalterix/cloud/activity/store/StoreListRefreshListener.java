/*
 * Reloads the store list from page 1 on pull-to-refresh, resetting the page counter and keeping
 * the current search keyword; the first-page response then replaces the existing rows.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoreListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final StoreListActivtiy activity;

    private StoreListRefreshListener(StoreListActivtiy activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(StoreListActivtiy activity) {
        return new StoreListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.presenter.loadStoreList(1, activity.keyword, 15,true);
    }
}
