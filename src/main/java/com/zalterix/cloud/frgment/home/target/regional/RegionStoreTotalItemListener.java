/*
 * Forwards AreaStoreLikeRankAdapter item clicks to RegionStoreTotalFragement.handleItemAction,
 * prepending the fragment captured by create to the row index and BaseViewHolder. The interface
 * method and the handler have different names, and the listener does nothing but bridge them.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.cloud.target.regional.ranking.AreaStoreLikeRankAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class RegionStoreTotalItemListener implements AreaStoreLikeRankAdapter.OnItemClickListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalItemListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static AreaStoreLikeRankAdapter.OnItemClickListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalItemListener(fragment);
    }

    @Override
    public void onItemClick(int index, BaseViewHolder holder) {
        RegionStoreTotalFragement.handleItemAction(fragment, index, holder);
    }
}
