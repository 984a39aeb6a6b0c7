/*
 * Loads the next stored-value page on load-more, using the activity's page counter, which each
 * non-empty response advances, and the current search keyword.
 */
package com.zalterix.cloud.activity.store;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class StoredValueLoadMoreListener implements OnLoadMoreListener {

    private final StoredValueActivity activity;

    private StoredValueLoadMoreListener(StoredValueActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener of(StoredValueActivity activity) {
        return new StoredValueLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        activity.presenter.loadStoredValues(activity.page, activity.keyword);
    }
}
