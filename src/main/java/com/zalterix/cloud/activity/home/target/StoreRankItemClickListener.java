/*
 * Turns item clicks from a BaseRecyclerAdapter list into calls to the static onBrandItemClick
 * handler of StoreRankTabActivtiy. The activity, BrandAdapter and BottomChoiceDialog are captured
 * when the listener is built and passed along with each click.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class StoreRankItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final StoreRankTabActivtiy activity;
    private final BrandAdapter adapter;
    private final BottomChoiceDialog dialog;

    private StoreRankItemClickListener(StoreRankTabActivtiy activity, BrandAdapter adapter, BottomChoiceDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    /**
     * Builds the listener through the private constructor and exposes it only as the adapter's
     * listener interface. The references are stored without checks.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(StoreRankTabActivtiy activity, BrandAdapter adapter, BottomChoiceDialog dialog) {
        return new StoreRankItemClickListener(activity, adapter, dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        StoreRankTabActivtiy.onBrandItemClick(activity, adapter, dialog, view, vh, position);
    }
}
