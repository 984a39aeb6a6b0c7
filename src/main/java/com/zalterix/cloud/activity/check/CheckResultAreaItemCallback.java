/*
 * Item-click listener for CheckResultActivity's area list; it binds the activity once and forwards
 * each click to the static selectArea.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Area list item click listener; passes the click to selectArea.
 */
final class CheckResultAreaItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckResultActivity activity;

    private CheckResultAreaItemCallback(CheckResultActivity checkResultActivity) {
        this.activity = checkResultActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultAreaItemCallback(checkResultActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // View, holder and position reach selectArea unchanged; this class keeps no selection
        // state, so even a repeat click on the same row is forwarded.
        CheckResultActivity.selectArea(this.activity, view, viewHolder, position);
    }
}
