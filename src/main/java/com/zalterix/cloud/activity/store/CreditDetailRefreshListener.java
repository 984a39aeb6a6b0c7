/*
 * Connects swipe-to-refresh gestures to the static CreditDetailActivity.onRefresh. Each listener
 * is bound to one activity at creation and holds no other state.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;

final class CreditDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final CreditDetailActivity activity;

    private CreditDetailRefreshListener(CreditDetailActivity activity){

        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way in from outside the class. It
     * returns the interface type.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(CreditDetailActivity activity){

        return new CreditDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh() {

        CreditDetailActivity.onRefresh(activity);
    }
}
