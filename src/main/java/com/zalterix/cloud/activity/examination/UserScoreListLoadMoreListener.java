/*
 * Forwards the refresh library's load-more callback to UserScoreListActivity.onLoadMoreList, which
 * requests the page stored in the activity's pageIndex for the stored user.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class UserScoreListLoadMoreListener implements OnLoadMoreListener {
    private final UserScoreListActivity activity;

    private UserScoreListLoadMoreListener(UserScoreListActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(UserScoreListActivity activity) {
        return new UserScoreListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        UserScoreListActivity.onLoadMoreList(activity);
    }
}
