/*
 * Turns the refresh library's load-more callback into a call to the static
 * CreditDetailActivity.onLoadMore for the activity given at creation.
 */
package com.zalterix.cloud.activity.store;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class CreditDetailLoadMoreListener implements OnLoadMoreListener {

    private final CreditDetailActivity activity;

    private CreditDetailLoadMoreListener(CreditDetailActivity activity){

        this.activity = activity;
    }

    /**
     * Returns the interface type, so callers depend only on OnLoadMoreListener and not on this
     * class.
     */
    public static OnLoadMoreListener create(CreditDetailActivity activity){

        return new CreditDetailLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {

        CreditDetailActivity.onLoadMore(activity);
    }
}
