/*
 * Receives like taps from a StoreTargetRankAdapter and calls StoreTopOfManagementActivity's static
 * onTopLikeClick. initData attaches it to topAdapter.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.cloud.target.rank.StoreTargetRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class StoreTopRankItemListener implements StoreTargetRankAdapter.OnLikeClickListener {

    private final StoreTopOfManagementActivity activity;

    private StoreTopRankItemListener(StoreTopOfManagementActivity activity) {
        this.activity = activity;
    }

    public static StoreTargetRankAdapter.OnLikeClickListener create(StoreTopOfManagementActivity activity) {
        return new StoreTopRankItemListener(activity);
    }

    @Override
    public void onLikeClick(int position, BaseViewHolder holder) {
        // Calling onTopLikeClick sets praiseFromTop, so the praise response updates the top list's
        // row at this position.
        StoreTopOfManagementActivity.onTopLikeClick(activity, position, holder);
    }
}
