/*
 * Routes a BaseRecyclerAdapter item click to the static ExamListActivity.onItemClick. The activity
 * captured by create goes in front of the view, holder and adapter position, which pass through
 * unchanged and unchecked.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ExamListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ExamListActivity activity;

    private ExamListItemClickListener(ExamListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ExamListActivity activity) {
        return new ExamListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        ExamListActivity.onItemClick(activity, view, viewHolder, position);
    }
}
