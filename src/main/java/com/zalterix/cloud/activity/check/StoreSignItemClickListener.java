/*
 * Adapter item listener that forwards the clicked view, its ViewHolder and its position, with the
 * captured activity, to NewStoreSignMapActivity.handleItemClick.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class StoreSignItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final NewStoreSignMapActivity activity;

    private StoreSignItemClickListener(NewStoreSignMapActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NewStoreSignMapActivity activity) {
        return new StoreSignItemClickListener(activity);
    }

    @Override // com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener
    public final void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The position arrives as the adapter supplies it, with no bounds check here, so
        // handleItemClick must cope with whatever value it receives.
        NewStoreSignMapActivity.handleItemClick(this.activity, view, viewHolder, i);
    }
}
