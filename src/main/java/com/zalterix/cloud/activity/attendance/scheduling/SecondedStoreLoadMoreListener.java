/*
 * Calls SecondedStoreActivity.loadMoreStoreList whenever the refresh library signals a load-more
 * event.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class SecondedStoreLoadMoreListener implements OnLoadMoreListener {

    private final SecondedStoreActivity activity;

    private SecondedStoreLoadMoreListener(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(SecondedStoreActivity activity) {
        return new SecondedStoreLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        // The event has no arguments, so the activity held since create is the only input.
        activity.loadMoreStoreList();
    }
}
