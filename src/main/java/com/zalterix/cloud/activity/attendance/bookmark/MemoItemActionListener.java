/*
 * Turns a BaseRecyclerAdapter item click into a call to the static MemoListActivity.onItemAction,
 * passing along the activity given at creation plus the clicked view, holder and position. The
 * private constructor leaves create as the only way to obtain one.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class MemoItemActionListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final MemoListActivity activity;

    private MemoItemActionListener(MemoListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(MemoListActivity activity) {
        MemoItemActionListener handler = new MemoItemActionListener(activity);
        return handler;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        MemoListActivity.onItemAction(activity, view, holder, position);
    }
}
