package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Same shape as CheckResultItemCallback but routes to selectStore, so attaching the wrong one
 * sends clicks to the other handler.
 */
final class CheckResultHolderCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckResultActivity arg$1;

    private CheckResultHolderCallback(CheckResultActivity checkResultActivity) {
        this.arg$1 = checkResultActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultHolderCallback(checkResultActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        CheckResultActivity.selectStore(this.arg$1, view, viewHolder, i);
    }
}
