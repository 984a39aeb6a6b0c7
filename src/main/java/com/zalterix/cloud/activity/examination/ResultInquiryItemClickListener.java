/*
 * Routes a BaseRecyclerAdapter item click to the static ResultInquiryActivity.onItemClick. It
 * passes the activity captured by create, followed by the view, holder and adapter position
 * exactly as reported.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ResultInquiryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ResultInquiryActivity activity;

    private ResultInquiryItemClickListener(ResultInquiryActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ResultInquiryActivity activity) {
        return new ResultInquiryItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The position is not range-checked here.
        ResultInquiryActivity.onItemClick(activity, view, viewHolder, position);
    }
}
