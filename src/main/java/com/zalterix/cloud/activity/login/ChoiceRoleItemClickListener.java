/*
 * Adapts a ChoiceRoleActivity to the recycler adapter's item-click interface. Each item click
 * hands the item view, holder and position, along with the activity captured at create(), to the
 * static ChoiceRoleActivity.onRoleItemClick.
 */
package com.zalterix.cloud.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChoiceRoleItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChoiceRoleActivity activity;

    /**
     * The constructor is private, so instances come only from create(), which returns the
     * interface type.
     */
    private ChoiceRoleItemClickListener(ChoiceRoleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ChoiceRoleActivity activity) {
        return new ChoiceRoleItemClickListener(activity);
    }

    @Override
    public void onItemClick(View itemView, final RecyclerView.ViewHolder holder, final int position) {
        ChoiceRoleActivity.onRoleItemClick(activity, itemView, holder, position);
    }
}
