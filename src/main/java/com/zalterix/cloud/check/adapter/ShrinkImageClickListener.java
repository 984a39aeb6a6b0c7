/*
 * Toggles a plan card's store list when its arrow icon is tapped. A visible list is hidden and the
 * arrow plays the collapse animation; a hidden list is shown and the arrow plays the expand
 * animation.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.utils.CommonUtils;

final class ShrinkImageClickListener implements View.OnClickListener {
    private final CheckPlanListAdapter.CheckListViewHolder holder;

    private ShrinkImageClickListener(CheckPlanListAdapter.CheckListViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CheckPlanListAdapter.CheckListViewHolder holder) {
        return new ShrinkImageClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        // Both INVISIBLE and GONE count as hidden here and lead to expanding.
        if(this.holder.listLayout.getVisibility() == View.VISIBLE) {
            this.holder.listLayout.setVisibility(View.GONE);
            holder.shrinkImageView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            this.holder.listLayout.setVisibility(View.VISIBLE);
            holder.shrinkImageView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }
}
