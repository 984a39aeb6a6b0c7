/*
 * Routes a BaseRecyclerAdapter item click from a filter list to the static
 * ResultInquiryActivity.onFilterItemClick. Besides the activity, create captures a BrandAdapter
 * and a BottomChoiceDialog, and all three are passed ahead of the click's view, holder and
 * position.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class ResultInquiryFilterItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ResultInquiryActivity activity;
    /**
     * Captured once at creation; every click passes this same adapter instance, along with the
     * popup below.
     */
    private final BrandAdapter resultAdapter;
    private final BottomChoiceDialog popup;

    private ResultInquiryFilterItemClickListener(ResultInquiryActivity activity, BrandAdapter resultAdapter, BottomChoiceDialog popup) {
        this.activity = activity;
        this.resultAdapter = resultAdapter;
        this.popup = popup;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ResultInquiryActivity activity, BrandAdapter resultAdapter, BottomChoiceDialog popup) {
        return new ResultInquiryFilterItemClickListener(activity, resultAdapter, popup);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        ResultInquiryActivity.onFilterItemClick(activity, resultAdapter, popup, view, viewHolder, position);
    }
}
