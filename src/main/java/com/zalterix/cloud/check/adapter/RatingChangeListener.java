/*
 * Holds the adapter, score array, check item, position and row holder from bind time, and passes
 * each ZRatingBar rating change to CheckItemAdapter2.onCountSelected.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

final class RatingChangeListener implements ZRatingBar.OnRatingChangeListener {
    private final CheckItemBean item;
    private final CheckItemAdapter2.CheckItemViewHolder holder;
    private final String[] scores;
    private final CheckItemAdapter2 adapter;
    private final int position;

    private RatingChangeListener(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder) {
        this.adapter = adapter;
        this.scores = scores;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    public static ZRatingBar.OnRatingChangeListener create(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder) {
        return new RatingChangeListener(adapter, scores, item, position, holder);
    }

    @Override
    public void onRatingChange(int rating) {
        // No source flag is passed on, so the handler acts on every rating this callback receives,
        // either saving it or opening the description screen.
        CheckItemAdapter2.onCountSelected(adapter, scores, item, position, holder, rating);
    }
}
