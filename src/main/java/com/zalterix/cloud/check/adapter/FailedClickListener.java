/*
 * Lets the static CheckItemAdapter2.onFailedClick act on one row by binding that row's data to the
 * click. Instances come only from create, because the constructor is private.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Click handler for the failed radio. It keeps the bound item, position and score array and
 * forwards them to CheckItemAdapter2.onFailedClick.
 */
final class FailedClickListener implements View.OnClickListener {
    private final CheckItemBean item;
    /**
     * Fixed when the listener is made. It is not read from a holder at click time, so it stays the
     * row index the listener was created for.
     */
    private final int childPosition;
    private final String[] scores;
    private final CheckItemAdapter2 adapter;

    private FailedClickListener(CheckItemAdapter2 adapter, CheckItemBean item, int childPosition, String[] scores) {
        this.adapter = adapter;
        this.item = item;
        this.childPosition = childPosition;
        this.scores = scores;
    }

    public static View.OnClickListener create(CheckItemAdapter2 adapter, CheckItemBean item, int childPosition, String[] scores) {
        return new FailedClickListener(adapter, item, childPosition, scores);
    }

    @Override
    public void onClick(View view) {
        // The arguments go in a fixed order: adapter, item, position, scores, then the tapped
        // view.
        CheckItemAdapter2.onFailedClick(adapter, item, childPosition, scores, view);
    }
}
