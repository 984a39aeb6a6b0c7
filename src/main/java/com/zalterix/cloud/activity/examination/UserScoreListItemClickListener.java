/*
 * Routes a BaseRecyclerAdapter item click to UserScoreListActivity.onScoreItemClick, passing the
 * captured activity. The position goes through unchanged and is used there directly as an index
 * into the adapter's item list.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class UserScoreListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final UserScoreListActivity activity;

    private UserScoreListItemClickListener(UserScoreListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(UserScoreListActivity activity) {
        return new UserScoreListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        UserScoreListActivity.onScoreItemClick(activity, view, holder, position);
    }
}
