/*
 * Calls the activity's static onLoadMore when the refresh library asks for more items. Only the
 * activity captured at creation is passed, because the callback itself carries no data.
 */
package com.zalterix.cloud.activity.learn;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class DataListOfPositionLoadMoreListener implements OnLoadMoreListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionLoadMoreListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        DataListOfPositionActivity.onLoadMore(activity);
    }
}
