/*
 * Routes a like-area click on a store ranking row to the owning StoreTargetRankAdapter's listener,
 * with the position and view holder saved at bind time. The owner's listener is read on each
 * click, so it can be set after binding, and a null listener leaves the click ignored.
 */
package com.zalterix.cloud.target.rank;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class StoreTargetRankLikeClickListener implements View.OnClickListener {
  private final StoreTargetRankAdapter owner;
  private final int position;
  private final  BaseViewHolder holder;

  private StoreTargetRankLikeClickListener(StoreTargetRankAdapter owner,
                                          int position, BaseViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
  }
  
  public static View.OnClickListener create(
          StoreTargetRankAdapter owner, int position, BaseViewHolder holder) {
        return new StoreTargetRankLikeClickListener(owner, position, holder);
  }
  
  @Override
  public void onClick(View view) {
    if(owner.listener !=null){
        owner.listener.onLikeClick(position, holder);
    }
  }
}
