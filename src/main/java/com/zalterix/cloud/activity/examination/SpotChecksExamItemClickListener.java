/*
 * Routes a BaseRecyclerAdapter item click to the static SpotChecksExamActivity.onItemClick. The
 * activity captured by create goes first, followed by the view, holder and adapter position, which
 * pass through unchanged and unchecked.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SpotChecksExamItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final SpotChecksExamActivity activity;

    private SpotChecksExamItemClickListener(SpotChecksExamActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(SpotChecksExamActivity activity) {
        return new SpotChecksExamItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        SpotChecksExamActivity.onItemClick(activity, view, viewHolder, position);
    }
}
