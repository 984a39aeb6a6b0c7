/*
 * Fetches the next page of the store's flow on load-more. It combines the activity's page counter,
 * advanced after each non-empty response, with the uid of the store passed to that screen.
 */
package com.zalterix.cloud.activity.store;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class StoredValueDetailLoadMoreListener implements OnLoadMoreListener {

    private final StoredValueDetailActivity activity;

    private StoredValueDetailLoadMoreListener(StoredValueDetailActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener of(StoredValueDetailActivity activity) {
        return new StoredValueDetailLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        activity.presenter.loadStoredFlow(activity.page, activity.store.getStoreuid());
    }
}
