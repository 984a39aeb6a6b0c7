/*
 * Forwards the refresh library's load-more callback to the static
 * ClerkOrManagerResultListActivity.onLoadMore. The callback carries no arguments, so only the
 * activity captured by create is passed.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class ClerkOrManagerLoadMoreListener implements OnLoadMoreListener {
    private final ClerkOrManagerResultListActivity activity;

    private ClerkOrManagerLoadMoreListener(ClerkOrManagerResultListActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(ClerkOrManagerResultListActivity activity) {
        return new ClerkOrManagerLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        ClerkOrManagerResultListActivity.onLoadMore(activity);
    }
}
