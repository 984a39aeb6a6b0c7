/*
 * Adapts item clicks from a BaseRecyclerAdapter to ChooseStoreManagerActivity. It holds that
 * activity and forwards each click to the activity's static onItemChosen, so the activity needs no
 * inner listener class.
 */
package com.zalterix.cloud.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseStoreManagerItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final ChooseStoreManagerActivity activity;

    private ChooseStoreManagerItemClickListener(ChooseStoreManagerActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener of(ChooseStoreManagerActivity activity) {
        return new ChooseStoreManagerItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Passes the bound activity first, then the click's view, holder and position unchanged.
        ChooseStoreManagerActivity.onItemChosen(this.activity, view, holder, position);
    }
}
