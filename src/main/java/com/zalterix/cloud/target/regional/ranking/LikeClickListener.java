/*
 * Passes a like tap on a ranking row to the LikeListener of AreaUserLikeRankAdapter, with the row
 * position and holder captured when the row was bound.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

/**
 * 点赞监听
 */

final class LikeClickListener implements View.OnClickListener {

    private final AreaUserLikeRankAdapter adapter;
    private final BaseViewHolder holder;
    private final int position;

    private LikeClickListener(AreaUserLikeRankAdapter adapter, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AreaUserLikeRankAdapter adapter, int position, BaseViewHolder holder) {
        return new LikeClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so it may be set after binding; if none is set, the
        // tap is dropped.
        if (adapter.likeListener != null) {
            adapter.likeListener.onLikeClick(position, holder);
        }
    }
}
