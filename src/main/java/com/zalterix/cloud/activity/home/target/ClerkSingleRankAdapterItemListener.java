/*
 * Turns item clicks from a BaseRecyclerAdapter list into calls to the static onBrandItemClick
 * handler of ClerkSingleRankListActivtiy. The activity, BrandAdapter and BottomChoiceDialog are
 * captured once, and each click passes them along with the clicked view, holder and position.
 */
package com.zalterix.cloud.activity.home.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class ClerkSingleRankAdapterItemListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final ClerkSingleRankListActivtiy activity;
    private final BrandAdapter adapter;
    private final BottomChoiceDialog dialog;

    private ClerkSingleRankAdapterItemListener(ClerkSingleRankListActivtiy activity, BrandAdapter adapter, BottomChoiceDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    /**
     * The only way to get an instance, since the constructor is private. The caller sees only the
     * OnItemClickListener interface, and the references are stored without checks.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(ClerkSingleRankListActivtiy activity, BrandAdapter adapter, BottomChoiceDialog dialog) {
        return new ClerkSingleRankAdapterItemListener(activity, adapter, dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        ClerkSingleRankListActivtiy.onBrandItemClick(activity, adapter, dialog, view, vh, position);
    }
}
