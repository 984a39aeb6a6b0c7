package com.zalterix.cloud.activity.home.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

/**
 * Passes brand item clicks to ClerkRankTabActivity.onBrandItemClick. The adapter and dialog
 * captured at creation go along, because the static handler takes them as arguments.
 */
final class ClerkRankItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final ClerkRankTabActivity activity;
    private final BrandAdapter adapter;
    private final BottomChoiceDialog emptyView;

    private ClerkRankItemClickListener(ClerkRankTabActivity activity, BrandAdapter adapter, BottomChoiceDialog emptyView) {
        this.activity = activity;
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ClerkRankTabActivity activity, BrandAdapter adapter, BottomChoiceDialog emptyView) {
        return new ClerkRankItemClickListener(activity, adapter, emptyView);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        ClerkRankTabActivity.onBrandItemClick(activity, adapter, emptyView, view, vh, position);
    }
}
