/*
 * Forwards a RecyclerView row click to StoreSignMapActivity.signInIfPlannedStore, with the row's
 * view, holder and adapter position. The activity is bound once by create.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click on a nearby store row; signs in when the row is the planned store.
 */
final class StoreSignMapItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final StoreSignMapActivity activity;

    private StoreSignMapItemClickListener(StoreSignMapActivity storeSignMapActivity) {
        this.activity = storeSignMapActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(StoreSignMapActivity storeSignMapActivity) {
        return new StoreSignMapItemClickListener(storeSignMapActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // position is the index the adapter reports for the tapped row. Deciding which row matters
        // is left entirely to signInIfPlannedStore.
        StoreSignMapActivity.signInIfPlannedStore(this.activity, view, viewHolder, position);
    }
}
