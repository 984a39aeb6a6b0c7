/*
 * Receives like taps from a TargetLikeBoolRankAdapter and hands the row position and holder to
 * ClerkTopOfManagementActivity's static onLastLikeClick handler, the last-list one.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.cloud.target.rank.TargetLikeBoolRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class ClerkTopRankItemActionListener implements TargetLikeBoolRankAdapter.OnRankLikeClickListener {

    private final ClerkTopOfManagementActivity activity;

    private ClerkTopRankItemActionListener(ClerkTopOfManagementActivity activity) {
        this.activity = activity;
    }

    public static TargetLikeBoolRankAdapter.OnRankLikeClickListener create(ClerkTopOfManagementActivity activity) {
        return new ClerkTopRankItemActionListener(activity);
    }

    @Override
    public void onRankLikeClick(int position, BaseViewHolder holder) {
        // This targets the last-list handler, while ClerkTopRankItemListener targets the top-list
        // one. Attaching them to the wrong adapters would send positions to the wrong list.
        ClerkTopOfManagementActivity.onLastLikeClick(activity, position, holder);
    }
}
