/*
 * Forwards a like-area click on one ranking row to the owning ClerkTargetRankAdapter's listener,
 * passing the position and view holder captured when the row was bound. The listener field is read
 * at click time, and a null listener makes the click a no-op.
 */
package com.zalterix.cloud.target.rank;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class ClerkTargetRankLikeClickListener implements View.OnClickListener {
  private final ClerkTargetRankAdapter owner;
  private final int position;
  private final BaseViewHolder holder;

  private ClerkTargetRankLikeClickListener(ClerkTargetRankAdapter owner,
                                   int position,BaseViewHolder holder) {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
    
  }
  
  public static View.OnClickListener create(
        ClerkTargetRankAdapter owner, int position, BaseViewHolder holder) {
    return new ClerkTargetRankLikeClickListener(owner, position, holder);
  }
  
  @Override
  public void onClick(View view) {
    if(owner.listener!=null){
        owner.listener.onLikeClick(position, holder);
    }
  }
}
