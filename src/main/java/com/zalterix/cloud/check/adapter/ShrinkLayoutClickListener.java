/*
 * Performs the same expand and collapse toggle as the arrow icon's handler, but on the card's
 * header row. Tapping either one flips the shared store list and animates the arrow.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.utils.CommonUtils;

final class ShrinkLayoutClickListener implements View.OnClickListener {
    private final CheckPlanListAdapter.CheckListViewHolder holder;

    private ShrinkLayoutClickListener(CheckPlanListAdapter.CheckListViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CheckPlanListAdapter.CheckListViewHolder holder) {
        return new ShrinkLayoutClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        // State comes from the list's visibility rather than a stored flag, so this and the arrow
        // handler never disagree.
        if(this.holder.listLayout.getVisibility() == View.VISIBLE) {
            this.holder.listLayout.setVisibility(View.GONE);
            holder.shrinkImageView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            this.holder.listLayout.setVisibility(View.VISIBLE);
            holder.shrinkImageView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }
}
