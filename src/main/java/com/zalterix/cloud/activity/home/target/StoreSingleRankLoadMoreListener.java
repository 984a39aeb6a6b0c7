/*
 * Lets the list's load-more trigger call the static onListLoadMore handler of
 * StoreSingleRankListActivtiy for the activity given at creation.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class StoreSingleRankLoadMoreListener implements OnLoadMoreListener {

    private final StoreSingleRankListActivtiy activity;

    private StoreSingleRankLoadMoreListener(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(StoreSingleRankListActivtiy activity) {
        return new StoreSingleRankLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        StoreSingleRankListActivtiy.onListLoadMore(activity);
    }
}
