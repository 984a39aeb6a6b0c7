/*
 * Click handler for the like area of a TargetLikeBoolRankAdapter row, forwarding the position and
 * holder captured at bind time to the adapter's listener.
 */
package com.zalterix.cloud.target.rank;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

final class RankLikeClickListener implements View.OnClickListener {
    private final TargetLikeBoolRankAdapter adapter;
    /**
     * This is the position of the bind that made the listener; a list change without a rebind
     * still reports this index.
     */
    private final int position;
    private final BaseViewHolder holder;

    private RankLikeClickListener(TargetLikeBoolRankAdapter adapter, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(TargetLikeBoolRankAdapter adapter, int position, BaseViewHolder holder) {
        return new RankLikeClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        // Checked on each click, so a null listener simply ignores it.
        if (adapter.listener != null) {
            adapter.listener.onRankLikeClick(position, holder);
        }
    }
}
