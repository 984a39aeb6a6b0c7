/*
 * Implements the same item-click interface as the plain item listener but forwards to the static
 * ResultInquiryActivity.onItemLongClick, so the two listeners differ only in the handler they
 * reach. The activity captured by create and the click arguments are passed unchanged.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ResultInquiryItemLongClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ResultInquiryActivity activity;

    private ResultInquiryItemLongClickListener(ResultInquiryActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ResultInquiryActivity activity) {
        return new ResultInquiryItemLongClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        ResultInquiryActivity.onItemLongClick(activity, view, viewHolder, position);
    }
}
