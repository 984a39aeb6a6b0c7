/*
 * Passes a tap on a target card's more area to the RankMoreListener of AreaStoreRankListAdapter,
 * along with the card position captured at bind time.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {

    private final AreaStoreRankListAdapter adapter;
    private final int position;

    private MoreClickListener(AreaStoreRankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AreaStoreRankListAdapter adapter, int position) {
        return new MoreClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        // Checked at tap time, so when no listener is set the tap does nothing.
        if (adapter.moreListener != null) {
            adapter.moreListener.onRankMore(position);
        }
    }
}
