/*
 * Holds the adapter, score array, check item, position and row holder from bind time. It forwards
 * each RatingBar change, with the bar, rating and fromUser flag, to
 * CheckItemAdapter2.onRatingBarChanged.
 */
package com.zalterix.cloud.check.adapter;

import android.widget.RatingBar;

import com.zalterix.cloud.bean.check.CheckItemBean;

final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final CheckItemBean item;
    private final CheckItemAdapter2.CheckItemViewHolder holder;
    private final String[] scores;
    private final CheckItemAdapter2 adapter;
    private final int position;

    private RatingBarChangeListener(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder) {
        this.adapter = adapter;
        this.scores = scores;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Called on every bind of a star row, so the captured values match the row currently shown.
     */
    public static RatingBar.OnRatingBarChangeListener create(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder) {
        return new RatingBarChangeListener(adapter, scores, item, position, holder);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Programmatic rating changes reach this call too; the fromUser flag passed on lets the
        // handler ignore them.
        CheckItemAdapter2.onRatingBarChanged(adapter, scores, item, position, holder, ratingBar, rating, fromUser);
    }
}
