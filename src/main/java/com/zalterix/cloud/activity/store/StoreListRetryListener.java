/*
 * Reloads page 1 with the current keyword when the state view's retry is tapped; unlike the search
 * path, it does not switch the state view to loading first.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreListRetryListener implements View.OnClickListener {

    private final StoreListActivtiy activity;

    private StoreListRetryListener(StoreListActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(StoreListActivtiy activity) {
        return new StoreListRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.presenter.loadStoreList(1, activity.keyword,15,true);
    }
}
