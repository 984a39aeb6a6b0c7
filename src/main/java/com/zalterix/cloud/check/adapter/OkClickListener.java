/*
 * Lets the static CheckItemAdapter2.onOkClick handle a tap on the ok radio for one row. Only
 * create builds an instance.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Click handler for the ok radio. It forwards its bound holder, score array and item to
 * CheckItemAdapter2.onOkClick, which saves level 2.
 */
final class OkClickListener implements View.OnClickListener {
    private final CheckItemBean item;
    /**
     * The holder itself is passed on, not a position copied from it, so the handler receives the
     * live holder for the row.
     */
    private final CheckItemAdapter2.CheckItemViewHolder holder;
    private final String[] scores;
    private final CheckItemAdapter2 adapter;

    private OkClickListener(CheckItemAdapter2 adapter, CheckItemAdapter2.CheckItemViewHolder holder, String[] scores, CheckItemBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.scores = scores;
        this.item = item;
    }

    public static View.OnClickListener create(CheckItemAdapter2 adapter, CheckItemAdapter2.CheckItemViewHolder holder, String[] scores, CheckItemBean item) {
        return new OkClickListener(adapter, holder, scores, item);
    }

    @Override
    public void onClick(View view) {
        // The argument order differs from the constructor's: holder and scores come before item,
        // then the view.
        CheckItemAdapter2.onOkClick(adapter, holder, scores, item, view);
    }
}
