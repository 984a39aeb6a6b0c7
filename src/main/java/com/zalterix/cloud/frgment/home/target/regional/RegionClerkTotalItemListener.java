/*
 * Routes like taps from AreaUserLikeRankAdapter rows to
 * RegionClerkTotalRankFragment.handleLikeClick. The fragment captured by create is placed in front
 * of the row position and its BaseViewHolder, which keep their original order. The private
 * constructor leaves create as the only way in.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.cloud.target.regional.ranking.AreaUserLikeRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class RegionClerkTotalItemListener implements AreaUserLikeRankAdapter.LikeListener {

    private final RegionClerkTotalRankFragment fragment;

    private RegionClerkTotalItemListener(RegionClerkTotalRankFragment fragment) {
        this.fragment = fragment;
    }

    public static AreaUserLikeRankAdapter.LikeListener create(RegionClerkTotalRankFragment fragment) {
        return new RegionClerkTotalItemListener(fragment);
    }

    @Override
    public void onLikeClick(int position, BaseViewHolder holder) {
        RegionClerkTotalRankFragment.handleLikeClick(fragment, position, holder);
    }
}
