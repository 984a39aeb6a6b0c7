package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click handler that forwards to selectArea. CheckResultHolderCallback has the same
 * signature but calls selectStore, so do not swap them.
 */
final class CheckResultItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckResultActivity arg$1;

    private CheckResultItemCallback(CheckResultActivity checkResultActivity) {
        this.arg$1 = checkResultActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckResultActivity checkResultActivity) {
        return new CheckResultItemCallback(checkResultActivity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        CheckResultActivity.selectArea(this.arg$1, view, viewHolder, i);
    }
}
