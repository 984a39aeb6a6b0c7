package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards a RecyclerView item click to access$2300 on StoreSignMapActivity, passing the view,
 * holder and position i untouched.
 */
final class StoreSignItemClickListener2 implements BaseRecyclerAdapter.OnItemClickListener {
    private final StoreSignMapActivity arg$1;

    private StoreSignItemClickListener2(StoreSignMapActivity storeSignMapActivity) {
        this.arg$1 = storeSignMapActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(StoreSignMapActivity storeSignMapActivity) {
        return new StoreSignItemClickListener2(storeSignMapActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        StoreSignMapActivity.access$2300(this.arg$1, view, viewHolder, i);
    }
}
