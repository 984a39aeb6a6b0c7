/*
 * Receives like taps from a StoreTargetRankAdapter and calls StoreTopOfManagementActivity's static
 * onLastLikeClick. initData attaches it to lastAdapter.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.cloud.target.rank.StoreTargetRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class StoreTopRankItemActionListener implements StoreTargetRankAdapter.OnLikeClickListener {

    private final StoreTopOfManagementActivity activity;

    private StoreTopRankItemActionListener(StoreTopOfManagementActivity activity) {
        this.activity = activity;
    }

    public static StoreTargetRankAdapter.OnLikeClickListener create(StoreTopOfManagementActivity activity) {
        return new StoreTopRankItemActionListener(activity);
    }

    @Override
    public void onLikeClick(int position, BaseViewHolder holder) {
        // It calls the last-list handler. Swapping it with StoreTopRankItemListener would read
        // rows from, and update, the other adapter.
        StoreTopOfManagementActivity.onLastLikeClick(activity, position, holder);
    }
}
