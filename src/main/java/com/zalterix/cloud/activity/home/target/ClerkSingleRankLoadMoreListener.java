/*
 * Lets the list's load-more trigger call the static onListLoadMore handler of
 * ClerkSingleRankListActivtiy for the activity given at creation.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class ClerkSingleRankLoadMoreListener implements OnLoadMoreListener {

    private final ClerkSingleRankListActivtiy activity;

    private ClerkSingleRankLoadMoreListener(ClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(ClerkSingleRankListActivtiy activity) {
        return new ClerkSingleRankLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        ClerkSingleRankListActivtiy.onListLoadMore(activity);
    }
}
