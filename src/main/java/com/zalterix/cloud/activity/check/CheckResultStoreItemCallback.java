/*
 * Item-click listener for CheckResultActivity's store list; it binds the activity once and
 * forwards each click to the static selectStore.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Store list item click listener; passes the click to selectStore.
 */
final class CheckResultStoreItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckResultActivity activity;

    private CheckResultStoreItemCallback(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultStoreItemCallback(checkResultActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // View, holder and position reach selectStore unchanged; no selection state is kept here,
        // so a repeat click on the same row is forwarded too.
        CheckResultActivity.selectStore(this.activity, view, viewHolder, position);
    }
}
