/*
 * Handles a tap on any store audit row by opening AuditScoreOfSupervisionActivtiy through the
 * owning fragment, without passing any extras.
 */
package com.zalterix.cloud.frgment.taskaudit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.taskaudit.AuditScoreOfSupervisionActivtiy;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class StoreAuditItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final StoreAuditFragment fragment;

    private StoreAuditItemClickListener(StoreAuditFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(StoreAuditFragment fragment) {
        return new StoreAuditItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The view, holder and position are ignored, so every row opens the same screen with no
        // data about the tapped item.
        fragment.openActivity(AuditScoreOfSupervisionActivtiy.class);
    }
}
