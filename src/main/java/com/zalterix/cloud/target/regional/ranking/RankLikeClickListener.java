/*
 * Click handler for a ranking row's like button. It keeps the adapter, position and holder from
 * bind time, and on click forwards the position and holder to the adapter's current clickListener.
 * It does nothing while that listener is null, so a listener set after binding still receives
 * later taps.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class RankLikeClickListener implements View.OnClickListener {
    private final AreaStoreLikeRankAdapter owner;
    private final int position;
    private final BaseViewHolder holder;

    private RankLikeClickListener(AreaStoreLikeRankAdapter owner, int position, BaseViewHolder holder) {

        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AreaStoreLikeRankAdapter owner, int position, BaseViewHolder holder) {

        return new RankLikeClickListener(owner,position,holder);
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null){
            owner.clickListener.onItemClick(position, holder);
        }
    }
}
