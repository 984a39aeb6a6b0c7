/*
 * Receives like taps from a TargetLikeBoolRankAdapter and hands the row position and holder to
 * ClerkTopOfManagementActivity's static onTopLikeClick handler, the top-list one.
 */
package com.zalterix.cloud.activity.home.target;

import com.zalterix.cloud.target.rank.TargetLikeBoolRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class ClerkTopRankItemListener implements TargetLikeBoolRankAdapter.OnRankLikeClickListener {

    private final ClerkTopOfManagementActivity activity;

    private ClerkTopRankItemListener(ClerkTopOfManagementActivity activity) {
        this.activity = activity;
    }

    public static TargetLikeBoolRankAdapter.OnRankLikeClickListener create(ClerkTopOfManagementActivity activity) {
        return new ClerkTopRankItemListener(activity);
    }

    @Override
    public void onRankLikeClick(int position, BaseViewHolder holder) {
        // It goes to onTopLikeClick, whereas ClerkTopRankItemActionListener calls onLastLikeClick.
        // The two differ only in this target.
        ClerkTopOfManagementActivity.onTopLikeClick(activity, position, holder);
    }
}
