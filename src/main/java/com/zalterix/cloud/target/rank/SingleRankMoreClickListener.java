/*
 * Forwards a click on a target card's more area to the SingleStoreTargetRankAdapter listener, with
 * the card position fixed at bind time. The listener is looked up on each click, and a null one is
 * skipped.
 */
package com.zalterix.cloud.target.rank;

import android.view.View;

final class SingleRankMoreClickListener implements View.OnClickListener {
  private final SingleStoreTargetRankAdapter owner;
  private final int position;
  
  private SingleRankMoreClickListener(SingleStoreTargetRankAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
    
  }
  
  public static View.OnClickListener create(SingleStoreTargetRankAdapter owner, int position) {
    return new SingleRankMoreClickListener(owner, position);
  }
  
  @Override
  public void onClick(View view) {
    if(owner.listener !=null){
        owner.listener.onMoreClick(position);
    }
  }
}
