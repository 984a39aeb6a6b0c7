/*
 * Requests the next store page on load-more, using the activity's page counter, which each
 * non-empty response advances, with the current keyword and a page size of 15.
 */
package com.zalterix.cloud.activity.store;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class StoreListLoadMoreListener implements OnLoadMoreListener {

    private final StoreListActivtiy activity;

    private StoreListLoadMoreListener(StoreListActivtiy activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener of(StoreListActivtiy activity) {
        return new StoreListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        activity.presenter.loadStoreList(activity.page, activity.keyword,15,true);
    }
}
