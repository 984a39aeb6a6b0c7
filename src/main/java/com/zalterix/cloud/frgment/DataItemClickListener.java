/*
 * Bridges a BaseRecyclerAdapter item click to the static DataFragment.handleItemClick. It forwards
 * the fragment, item list and FunctionMoreAdapter fixed at creation, together with the clicked
 * view, holder and position.
 */
package com.zalterix.cloud.frgment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter4.FunctionMoreAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

import java.util.List;

final class DataItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DataFragment fragment;
    /**
     * Only the reference passed to create is stored, so handleItemClick sees the list's contents
     * at click time, not at construction.
     */
    private final List items;
    private final FunctionMoreAdapter helper;

    private DataItemClickListener(DataFragment fragment, List items, FunctionMoreAdapter helper) {
        this.fragment = fragment;
        this.items = items;
        this.helper = helper;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(DataFragment fragment, List items, FunctionMoreAdapter helper) {
        return new DataItemClickListener(fragment, items, helper);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        DataFragment.handleItemClick(fragment, items, helper, view, holder, position);
    }
}
